/*
 * Shows the third-party licences as a one-column menu. Each entry pairs a string resource for the
 * library name with its licence page address. Each entry becomes a menu item whose click hands
 * that address to the view model. The items are sorted by their displayed names.
 */
package app.licences

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.addGridSpacing
import com.garlenex.R
import app.binding.ConstraintListBinding as FragmentLicencesBinding
import ui.base.BaseFragment
import ui.base.MenuAdapter
import ui.base.MenuItem

class LicencesFragment : BaseFragment<LicencesViewModel, FragmentLicencesBinding>(
    LicencesViewModel::class.java,
    FragmentLicencesBinding::inflate,
    "À propos - Licences",
    "about_licenses"
) {

    companion object {
        /**
         * Takes no arguments because the licence list is fixed inside the fragment.
         */
        fun newInstance() = LicencesFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // One item per row, with spacing taken from the spacing25 dimension converted to whole
            // pixels.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addGridSpacing(resources.getDimensionPixelSize(R.dimen.spacing25))
            // The entries are keyed by string resource id, so a repeated id would keep only the
            // last address given for it. Each click lambda captures its own entry's address.
            // Sorting calls getString on each title, so the order follows the localised text the
            // user sees, not the order written here, and it can differ between languages.
            recyclerView.adapter = MenuAdapter(
                mapOf(
                    R.string.literal_licence_onesignal_name to "https://github.com/hbb20/CountryCodePickerProject",
                    R.string.literal_licence_glide_name to "https://github.com/bumptech/glide",
                    R.string.literal_licence_android_image_cropper_name to "https://github.com/CanHub/Android-Image-Cropper",
                    R.string.literal_licence_lottie_android_name to "https://github.com/airbnb/lottie-android",
                    R.string.literal_licence_libphonenumber_android_name to "https://github.com/MichaelRocks/libphonenumber-android",
                    R.string.literal_licence_resizer_name to "https://github.com/hkk595/Resizer",
                    R.string.literal_licence_RoundedImageView_name to "https://github.com/vinc3m1/RoundedImageView",
                    R.string.literal_licence_MaterialTapTargetPrompt_name to "https://github.com/sjwall/MaterialTapTargetPrompt",
                    R.string.literal_licence_gson_name to "https://github.com/google/gson",
                    R.string.literal_licence_joda_time_name to "https://github.com/JodaOrg/joda-time",
                    R.string.literal_licence_okhttp_name to "https://github.com/square/okhttp",
                    R.string.literal_licence_retrofit_name to "https://github.com/square/retrofit",
                    R.string.literal_licence_koin_name to "https://github.com/InsertKoinIO/koin",
                    R.string.literal_licence_kaspresso_android_name to "https://github.com/KasperskyLab/Kaspresso",
                    R.string.literal_licence_mock_web_server_name to "https://github.com/square/okhttp/tree/master/mockwebserver",
                    R.string.literal_licence_mockk_name to "https://github.com/mockk/mockk",
                    R.string.literal_licence_kluent_name to "https://github.com/MarkusAmshove/Kluent",
                    R.string.literal_licence_ktlint_gradle_name to "https://github.com/pinterest/ktlint"
                ).map { (titleRes, licenceUrl) ->
                    MenuItem(
                        title = titleRes,
                        onItemClick = {
                            viewModel.openLicence(licenceUrl)
                        }
                    )
                }.sortedWith(compareBy { getString(it.title) })
            )
        }
    }
}
