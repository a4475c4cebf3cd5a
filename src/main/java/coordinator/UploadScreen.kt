/*
 * Defines the closed set of upload-feature screens. Each screen carries a title resource and a
 * flag for whether it joins the back stack. The type and country screens also hold the upload type
 * and country they were opened for.
 */
package coordinator

import androidx.annotation.StringRes
import app.coordinator.Screen
import com.garlenex.R
import app.ixsafen.UploadType

sealed class UploadScreen(@StringRes titleRes: Int? = null, backStackEnabled: Boolean = true) : Screen.TitledScreen(titleRes, isBackStackEnabled = backStackEnabled){
    object HomeScreen : UploadScreen(R.string.title_upload)
    class UploadTypeScreen(val uploadType: UploadType) : UploadScreen(R.string.title_document_country)
    class CountryScreen(val uploadType: UploadType, val country: String) : UploadScreen(R.string.title_document_country, backStackEnabled = false)
    object BackScreen : UploadScreen(backStackEnabled = false)
}
