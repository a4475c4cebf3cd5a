/*
 * Runs a profile editing screen. It fills form fields from the shared account status, offers
 * camera or gallery avatar selection, runs phone verification and submits the trimmed field values
 * to the view model. onViewCreated wires observers and listeners and then requests the country
 * list. View model events come back through onCountries, onAccountStatus, onPhoneChecked and
 * onUserUpdated. The camera flow needs launchPictureCapture to store the target URI before the
 * capture result arrives, because the result callback reads that same field.
 */
package profileform

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import app.R
import app.analytics.EventName
import app.binding.RegistrationFormBinding as FragmentProfileFormBinding
import org.joda.time.DateTime as DateBuilder
import app.dialog.MessageDialog
import app.util.decodeDataUri
import app.util.formatDate
import app.util.getDate
import app.util.hasPermission
import app.util.hideKeyboard
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.setDate
import app.util.setEditTextsEditable
import app.util.setUnauthorizedCharacterFilter
import app.util.toggleVisibility
import app.util.uriToDataUri
import app.delivery3.DocumentsUiState as AccountStatusData
import app.delivery3.CountryList as CountriesData

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ui.base.BaseFragment

/**
 * BaseFragment receives the view model class, the binding inflater and the two analytics
 * identifiers. It supplies viewModel, sharedViewModel, binding and withBinding used below.
 */
class ProfileFormFragment : BaseFragment<ProfileFormViewModel, FragmentProfileFormBinding>(
    vmClazz = ProfileFormViewModel::class.java,
    inflate = FragmentProfileFormBinding::inflate,
    analyticsScreen = "Mon Profil - Édition",
    analyticsId = "profile_edit"
) {

    companion object {
        fun newInstance() = ProfileFormFragment()
    }

    /**
     * TakePicture reports only a success flag, so the URI written to must be remembered here to
     * reach handleCameraResult; a null value makes the callback do nothing.
     */
    private var pendingPictureUri: Uri? = null

    /**
     * All launchers are registered as property initializers, at construction, because
     * registerForActivityResult must be called before the fragment is started.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val uri = pendingPictureUri ?: return@registerForActivityResult
            if (success) viewModel.handleCameraResult(uri)
        }

    /**
     * Only a grant leads to openCamera; a denial silently leaves the picture dialog closed.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) viewModel.openCamera()
        }

    /**
     * Forwards the picked item's URI string only when the result is RESULT_OK and the returned
     * intent carries a data URI; cancellations are dropped.
     */
    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.toString()?.let { viewModel.handleGalleryResult(it) }
            }
        }

    /**
     * PickVisualMedia yields null when the user backs out, which the safe call turns into no
     * action.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.toString()?.let { viewModel.handleGalleryResult(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner so they stop with the view rather than the fragment.
        sharedViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner) { status ->
            onAccountStatus(status)
        }

        viewModel.countriesState.observeNonNull(viewLifecycleOwner) { countries ->  onCountries(countries) }

        viewModel.updateDone.observeAndClear(viewLifecycleOwner) { onUserUpdated() }

        viewModel.phoneState.observeAndClear(viewLifecycleOwner) { onPhoneChecked(it) }

        withBinding {
            submitButton.setOnClickListener {
                // Birthdate is read from the picker and formatted, and the phone is the country
                // picker's full number with its plus prefix, not the raw edit text.
                viewModel.updateUser(
                    firstName = etFirstName.text.toString().trim(),
                    lastName = etLastName.text.toString().trim(),
                    birthdate = formatDate(datepickerBirthdate.getDate()).trim(),
                    telephone = ccpTelephone.safeFullNumberWithPlus,
                    email = lastNameInput.text.toString().trim(),
                )
            }
            avatarImage.setOnClickListener {
                appSettings.track(requireContext(), EventName.EditProfilePhoto)
                MessageDialog.Builder(requireContext())
                    .setTitle(R.string.profile_edit_picture_dialog_title)
                    .addDefaultButtonRes(R.string.profile_edit_picture_shoot_cta) {
                        // With the permission already held the camera opens at once; otherwise the
                        // permission launcher asks and its callback opens it. The dialog is
                        // dismissed right away in both cases.
                        if (requireContext().hasPermission(Manifest.permission.CAMERA)) {
                            viewModel.openCamera()
                        } else {
                            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                        it.dismissAllowingStateLoss()
                    }
                    .addDefaultButtonRes(R.string.profile_edit_picture_pick_cta) {
                        viewModel.openGallery()
                        it.dismissAllowingStateLoss()
                    }
                    .setNegativeButton(R.string.cancel) { it.dismissAllowingStateLoss() }
                    .build()
                    .show(childFragmentManager, "")
            }

            // Remove special characters
            etFirstName.setUnauthorizedCharacterFilter("^!#$%*=<>;{}\"/?¿¡[]()|~`\\")
            etLastName.setUnauthorizedCharacterFilter("^!#$%*=<>;{}\"/?¿¡[]()|~`\\")

            pickButton.setOnClickListener {
                viewModel.editPassword()
            }

            cancelButton.setOnClickListener {
                onCheckPhone()
            }

            // Caps the selectable birthdate at exactly eighteen years before now, so later dates
            // cannot be picked.
            datepickerBirthdate.maxDate = DateBuilder.now().minusYears(18).millis // eighteen years old
        }

        // Called after the observers are attached so the loaded list reaches onCountries.
        viewModel.loadCountries()
    }

    private fun onCountries(countries: CountriesData) {
        withBinding {
            ccpTelephone.preferredCountries = (countries.countries)
        }
    }

    /**
     * Each emission rewrites every field from the header, replacing whatever the user had typed.
     */
    private fun onAccountStatus(status: AccountStatusData) {
        withBinding {
            val header = status.header
            etFirstName.setText(header.firstName)
            etLastName.setText(header.lastName)
            lastNameInput.setText(header.email)
            datepickerBirthdate.setDate(header.birthDateParsed)
            etTelephone.setText(header.formattedTelephone)
            firstNameInput.setText(header.formattedBirthDate)
            // A present country code is converted to an Int and selected; with no code the picker
            // is hidden instead.
            header.telephoneCountryCode?.let { ccpTelephone.setCountryForPhoneCode(it.toInt()) }
                ?: ccpTelephone.toggleVisibility(false)
            // Links the phone edit text to the picker, which is where safeFullNumberWithPlus gets
            // its digits.
            ccpTelephone.registerEditText(etTelephone)
            // An unverified phone shows the verify button (cancelButton, which calls onCheckPhone)
            // and asks the parent to bring optionalGroup into view.
            if (!header.phoneVerified) {
                cancelButton.visibility = View.VISIBLE
                with(optionalGroup.parent) {
                    requestChildFocus(optionalGroup, optionalGroup)
                }
                ccpTelephone.isClickable = true
            } else {
                cancelButton.visibility = View.GONE
                // A verified phone cannot take focus, so a tap fires the click listener and opens
                // the locked-number dialog with a support button.
                etTelephone.isFocusable = false
                ccpTelephone.isClickable = false
                etTelephone.setOnClickListener {
                    onClick(
                        title = R.string.ep3_phone_locked_dialog_title ,
                        text = getString(R.string.ep3_phone_locked_dialog_text),
                        ep3SupportButton = true)
                }
            }
            // For validated accounts the date picker group is hidden and three fields get a tap
            // handler. That handler puts the field's label string into the {{USER_INFORMATION}}
            // placeholder of the locked-data message.
            if (status.summary.garlenexValidated) {
                groupBirthDate.toggleVisibility(false)
                birthdateLabel.toggleVisibility(true)
                mapOf(
                    R.string.ep3_trip_phone_label to etFirstName,
                    R.string.ep3_profile_address_title to etLastName,
                    R.string.ep3_trip_name_label to firstNameInput
                ).apply {
                    values.setEditTextsEditable()
                    forEach { (labelRes, editText) ->
                        editText.setOnClickListener {
                            val text = getString(R.string.ep3_user_locked_dialog_text).replace(
                                oldValue = "{{USER_INFORMATION}}",
                                newValue = getString(labelRes)
                            )
                            onClick(title = R.string.ep3_user_locked_dialog_title, text = text)
                        }
                    }
                }
            }
            // The draft set by handlePictureUri wins over the stored header photo. With neither,
            // the default icon is shown centered inside the view.
            if (!viewModel.draft.isNullOrEmpty()) {
                avatarImage.setImageBitmap(viewModel.draft?.decodeDataUri())
            } else if (header.hasPhoto) {
                avatarImage.setImageBitmap(header.photo.decodeDataUri())
            } else {
                avatarImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ep3_user_icon))
                avatarImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    /**
     * Asks for confirmation before verifying; the confirm button passes the same phone string on
     * to verifyPhone.
     */
    private fun onPhoneChecked(phone: String) {
        val dialog = MessageDialog.Builder(requireContext())
            .setCancelable()
            .setTitle(R.string.ep3_del_popup_title)
            .setMessage(R.string.ep3_phone_verify_busy_authentic_line)
            .addDefaultButtonRes(R.string.ep3_phone_verify_busy_authentic_verify_button) {
                viewModel.verifyPhone(phone)
                it.dismissAllowingStateLoss()
            }
            .setNegativeButton(R.string.logout_no) { it.dismissAllowingStateLoss() }
            .build()
        dialog.show(childFragmentManager, "")
    }

    /**
     * Read-only public handles on the picker launchers, letting code outside this fragment start a
     * pick whose result still arrives in the callbacks above.
     */
    val filePickerLauncher: ActivityResultLauncher<Intent>
        get() = pickFileLauncher

    val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
        get() = pickMediaLauncher

    /**
     * The one-second delay runs on the fragment's lifecycleScope, so if the fragment is destroyed
     * first, userUpdated is never called.
     */
    private fun onUserUpdated() {
        Toast.makeText(requireContext(), R.string.ep3_user_toast_success_message , Toast.LENGTH_SHORT).show()
        hideKeyboard()
        lifecycleScope.launch {
            delay(1000)
            viewModel.userUpdated()
        }
    }

    private fun onCheckPhone() {
        // Returns quietly when no view binding exists, e.g. after the view is destroyed.
        val binding = binding ?: return
        // forceUpdate carries whether the picker considers the current number valid.
        viewModel.checkPhone(
            phone = binding.ccpTelephone.safeFullNumberWithPlus,
            forceUpdate = binding.ccpTelephone.isValidNumber()
        )
    }

    /**
     * Stores the image as a data URI in draft without touching the avatar view; the image appears
     * when onAccountStatus next runs.
     */
    fun handlePictureUri(pictureUri: String) {
        val inputImage = pictureUri.toUri()
        viewModel.draft = inputImage.uriToDataUri(requireContext())
    }

    /**
     * Builds an informational dialog. With ep3SupportButton it offers contact support plus close,
     * otherwise only close; a null title is passed to setTitle as -1.
     */
    private fun onClick(@StringRes title: Int?, text: String, ep3SupportButton: Boolean = false) {
        val messageDialog = MessageDialog.Builder(requireContext())
            .setCancelable()
            .setTitle(title ?: -1)
            .setMessage(text)
            .apply {
                if (ep3SupportButton) {
                    addDefaultButtonRes(R.string.ep3_contact_support_cta) {
                        viewModel.contactSupport()
                        it.dismissAllowingStateLoss()
                    }
                    .setNegativeButton(R.string.close) { it.dismissAllowingStateLoss() }
                } else {
                    addDefaultButtonRes(R.string.close) { it.dismissAllowingStateLoss() }
                }
            }
            .build()
        messageDialog.show(childFragmentManager, "")
    }

    /**
     * The URI must be stored before launching so the capture callback can retrieve it.
     */
    fun launchPictureCapture(uri: Uri) {
        pendingPictureUri = uri
        takePictureLauncher.launch(uri)
    }

}

// The tree's registration_form binding holds this screen's views under other names.
private val FragmentProfileFormBinding.ccpTelephone get() = countryPicker
/**
 * These getters are private extensions, visible only in this file, and only rename existing
 * binding fields.
 */
private val FragmentProfileFormBinding.datepickerBirthdate get() = datePicker
private val FragmentProfileFormBinding.etTelephone get() = phoneInput
private val FragmentProfileFormBinding.etFirstName get() = addressInput
private val FragmentProfileFormBinding.etLastName get() = cityInput
private val FragmentProfileFormBinding.groupBirthDate get() = detailsGroup
private val FragmentProfileFormBinding.birthdateLabel get() = footerText
