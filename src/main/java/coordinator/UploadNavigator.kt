/*
 * Swaps the upload host's child fragments as screens change: one method shows the country fragment
 * for an upload type, and another shows the id-choice fragment. Selecting a country is handed to
 * the host's configureUpload. The fragment property and back handling come from BackPressHandler.
 */
package coordinator

import app.coordinator.FeatureNavigator
import app.ui.documents.DocumentIdChoiceFragment
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import country.documents.DocumentCountryFragment
import app.ixsafen.UploadType
import ui.base.BackPressHandler
import ui.base.BaseIxsafenFragment

class UploadNavigator(fragment: UploadFragment, featureNavigator: FeatureNavigator<ScreenState<*>>) :
    BackPressHandler(fragment, featureNavigator) {

    fun openUploadType(uploadType: UploadType) {
        fragment.childFragmentManager.replaceFragment(
            DocumentCountryFragment.create(uploadType)
        )
    }

    fun openCountryPicker() {
        fragment.childFragmentManager.replaceFragment(
            DocumentIdChoiceFragment.newInstance(),
        )
    }

    /**
     * The cast to BaseIxsafenFragment gives access to configureUpload, which receives both the
     * upload type and the chosen country.
     */
    fun selectCountry(uploadType: UploadType, country: String) {
        (fragment as BaseIxsafenFragment<*, *>).configureUpload(uploadType, country)
    }
}
