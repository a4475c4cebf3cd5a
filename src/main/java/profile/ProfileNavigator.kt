/*
 * Carries out the profile coordinator's navigation by swapping child fragments in the host and
 * launching pickers, camera and dialer intents. The profile form is added under a fixed tag.
 * pickImage and launchCamera look it up by that tag and use its launchers, so they do nothing
 * until showProfileForm has run and the form is still attached. Cropped pictures come back to the
 * form through a fragment result listener that showProfileForm registers on it.
 */
package profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import app.coordinator.FeatureNavigator
import app.profile.password.PasswordFormFragment
import app.util.createTempImageFile
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import welrezo.WelreZoFragment
import profileform.ProfileFormFragment
import ui.base.BackPressHandler
import ui.phoneverification.PhoneVerificationFragment

class ProfileNavigator(
    fragment: ProfileHost,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

    companion object {
        /**
         * Tag used both when adding the form and when finding it again; the two must stay equal.
         */
        private const val TLAG_PROFILE_FORM = "profile_form"
        private const val PICTURE_CROP_LISTENER_REQUEST = "REQUEST_CODE_PICTURE_CROP"
        private const val PICTURE_CROP_LISTENER_EXTRA = "PICTURE_URI"
    }

    //region Screens

    fun showProfileForm() {
        val profileFormFragment = ProfileFormFragment.newInstance()

        fragment.childFragmentManager.replaceFragment(
            profileFormFragment,
            tag = TLAG_PROFILE_FORM
        )

        // The listener is registered on the new form fragment under the crop request key. A result
        // set with that key is handed back to the form.
        profileFormFragment.setFragmentResultListener(
            requestKey = PICTURE_CROP_LISTENER_REQUEST,
            listener = WelreZoListener(profileFormFragment)
        )
    }

    fun showPasswordForm() {
        val passwordFormFragment = PasswordFormFragment.newInstance()

        fragment.childFragmentManager.replaceFragment(
            passwordFormFragment
        )
    }

    fun showPhoneForm(phone: String) {
        val phoneVerificationFragment = PhoneVerificationFragment.newInstance(phone)

        fragment.childFragmentManager.replaceFragment(
            phoneVerificationFragment
        )
    }

    fun showPhotoPreview(uri: String) {
        val welreZoFragment = WelreZoFragment.newInstance(uri)

        fragment.childFragmentManager.replaceFragment(
            welreZoFragment
        )
    }

    /**
     * A missing or differently typed form fragment makes the safe cast null and the call a no-op.
     */
    fun pickImage() {
        val profileFormFragment = fragment.childFragmentManager
            .findFragmentByTag(TLAG_PROFILE_FORM) as? ProfileFormFragment
        if(null != profileFormFragment) {
            // Uses the system photo picker for images only when it is available, else a generic
            // content chooser filtered to image types.
            if(PickVisualMedia.isPhotoPickerAvailable(profileFormFragment.requireContext())) {
                profileFormFragment.mediaPickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            }
            else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                profileFormFragment.filePickerLauncher.launch(intent)
            }
        }
    }

    fun launchCamera() {
        val context = fragment.requireContext()
        // If no temporary file can be created, the camera is not launched.
        val destination = context.createTempImageFile() ?: return

        // The FileProvider authority is the package name plus .fileprovider; it must match the
        // provider the app declares.
        val destinationUri: Uri = try {
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                destination
            )
        } catch (ex: IllegalArgumentException) {
            // FileProvider failed, so reset the VM policy and fall back to Uri.fromFile
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            Uri.fromFile(destination)
        }

        val profileFormFragment = fragment.childFragmentManager
            .findFragmentByTag(TLAG_PROFILE_FORM) as? ProfileFormFragment
        // The Uri is built before the lookup, so the temp file exists even if no form fragment is
        // found.
        profileFormFragment?.launchPictureCapture(destinationUri)
    }

    fun dialNumber(number: String) {
        // ACTION_DIAL only opens the dialer with the number; it does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, "tel:$number".toUri())
        fragment.startActivity(intent)
    }

    //endregion

    //region Listeners

    private class WelreZoListener(private val profileFormFragment: ProfileFormFragment) :
        (String, Bundle) -> Unit {
            override fun invoke(requestKey: String, bundle: Bundle) {
            // A result without the URI extra passes an empty string to the form instead of null.
            val pictureUri = bundle.getString(PICTURE_CROP_LISTENER_EXTRA, "")
            profileFormFragment.handlePictureUri(pictureUri)
        }
    }

    //endregion
}
