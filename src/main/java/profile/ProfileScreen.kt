/*
 * Lists the profile feature's screens as a sealed hierarchy with optional titles and a back stack
 * flag passed to TitledScreen.
 */
package profile

import androidx.annotation.StringRes
import app.coordinator.Screen.TitledScreen
import com.garlenex.R

sealed class ProfileScreen(
    @StringRes titleRes: Int? = null,
    backStackEnabled: Boolean = true
) : TitledScreen(titleRes, isBackStackEnabled = backStackEnabled) {

    object ProfileFormScreen : ProfileScreen(R.string.profile)

    object PasswordScreen : ProfileScreen(R.string.change_password_title)

    class PhoneScreen(val phone: String) : ProfileScreen(R.string.verify_phone_title)

    class PhotoScreen(val uri: String) : ProfileScreen()

    /**
     * The camera, picker and dial screens pass isBackStackEnabled = false and have no title.
     */
    object CameraScreen : ProfileScreen(backStackEnabled = false)

    object PickImageScreen : ProfileScreen(backStackEnabled = false)

    class DialScreen(val number : String) : ProfileScreen(backStackEnabled = false)
}
