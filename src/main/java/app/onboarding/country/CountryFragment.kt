/*
 * Runs a registration step that first tries to settle location access and then lets the user
 * choose a delivery country. Registration values passed as arguments are copied into the view
 * model in onCreate. Once the view exists, a coroutine checks location settings and then collects
 * country, GPS and permission flows. Their statuses lead either to a permission request or to
 * swapping the location group for the country picker group. The chosen country code is kept in
 * viewModel.deliveryCountry and confirmed through the secondary button.
 */
package app.onboarding.country

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.analytics.EventName
import app.binding.CountryPickerBinding3
import app.onboarding.ViewModelBindingFragment
import app.util.logScreenView
import app.util.observeNonNull
import app.util.toggleVisibility
import kotlinx.coroutines.launch
import ui.base.MenuState as GpsStatus
import ui.base.MenuRoute as PermissionStatus
import app.delivery3.CountryList

class CountryFragment :
    ViewModelBindingFragment<RequiredInformationsViewModel, CountryPickerBinding3>(
        RequiredInformationsViewModel::class.java,
        CountryPickerBinding3::inflate,
        title = "Inscription - Geoloc",
        subtitle = "register_step_geoloc",
        R.style.AppTheme
    ) {
    /**
     * Receives the result of the location settings dialog started by requestLocationSettings and
     * hands it to onActivityResult. It is registered as a property because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { viewModel.onActivityResult(it) }

    /**
     * Receives the grant map from the permission request and hands it to onPermissionResult. The
     * same launcher is passed to both requestLocationPermission and requestPermissions.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { viewModel.onPermissionResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing string key gives an empty string, except the invitation code, which stays null
        // because newInstance stores it only when one is given.
        arguments?.run {
            viewModel.deliveryDetail1 = getString(ARG_USER_MAIL, "")
            viewModel.deliveryDetail2 = getString(ARG_USER_PASSWORD, "")
            viewModel.isDeliveryEnabled = getBoolean(ARG_SUBSCRIBE_NEWSLETTER, false)
            viewModel.deliveryAddress = getString(ARG_INVITATION_CODE)
            viewModel.deliveryDetail3 = getString(ARG_USER_FIRST_NAME, "")
            viewModel.deliveryDetail4 = getString(ARG_USER_LAST_NAME, "")
            viewModel.deliveryDetail5 = getString(ARG_BIRTHDATE, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs again each time the view lifecycle reaches CREATED, and the settings check
            // always finishes before any flow is collected.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // cancelled is true when the awaited check returns false. Only a true result with
                // permission already held goes straight to the picker.
                val cancelled = !viewModel.checkLocationSettingsAsync(requireActivity()).await()
                if (!cancelled && viewModel.hasLocationPermission(requireActivity())) {
                    viewModel.requestLocationSettings(requireActivity(), locationSettingsLauncher)
                    pickCountry()
                }
                // Nested on the fragment's own lifecycle, so the three collectors run only while
                // it is at least STARTED and stop when it drops below that state.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { viewModel.countriesFlow.collect(::onCountries) }
                    launch { viewModel.gpsStatusFlow.collect(::onGpsStatus) }
                    launch { viewModel.permissionStatusFlow.collect(::onPermissionStatus) }
                }
            }
        }
        // Delivers a country code from the view model; onSelectedCountry decides whether it is
        // applied.
        viewModel.countryLiveData.observeNonNull(viewLifecycleOwner, ::onSelectedCountry)

        withBinding {
            // Lets the user start the location settings request again by hand.
            button.setOnClickListener {
                viewModel.requestLocationSettings(requireActivity(), locationSettingsLauncher)
            }

            secondaryButton.setOnClickListener {
                viewModel.confirmDeliveryCountry(countryPicker.selectedCountryNameCode)
            }

            // Each change in the picker is stored so the choice survives view recreation and is
            // restored on the next line.
            countryPicker.setOnCountryChangeListener {
                viewModel.deliveryCountry = countryPicker.selectedCountryNameCode
            }
            viewModel.deliveryCountry?.let(countryPicker::setCountryForNameCode)
        }
        // Requests the country list, which arrives through countriesFlow in onCountries.
        viewModel.getCountries()
    }

    private fun pickCountry() = withBinding {
        // Several paths reach this method: the initial check, a granted permission and a skip. The
        // visibility check stops the screen view from being logged more than once.
        if (secondaryGroup.visibility != View.VISIBLE) {
            requireActivity().logScreenView(
                "Inscription - Pays de livraison",
                "register_step_country"
            )
            group.toggleVisibility(false)
            secondaryGroup.toggleVisibility(true)
        }
    }

    /**
     * Taken when GPS is closed or permission is refused. It logs the refusal, shows the picker and
     * then calls fallbackLocale on the view model.
     */
    private fun skipLocationStep() {
        appSettings.track(requireContext(), EventName.RegisterGeolocRefused)
        pickCountry()
        viewModel.fallbackLocale()
    }

    private fun onCountries(countryList: CountryList?) = withBinding {
        // A null list leaves the picker's current countries unchanged.
        countryList ?: return@withBinding
        countryPicker.customMasterCountries = countryList.countries
    }

    /**
     * Each status is forwarded to the shared view model first. Open asks for location permission,
     * Closed skips the step, and any other status does nothing more here.
     */
    private fun onGpsStatus(status: GpsStatus) {
        sharedViewModel.updateGpsStatus(status)
        when (status) {
            is GpsStatus.Open -> viewModel.requestLocationPermission(
                requireActivity(),
                this,
                permissionsLauncher
            )
            is GpsStatus.Closed -> skipLocationStep()
            else -> Unit
        }
    }

    /**
     * Support2 starts the permission request, Home skips the location step, and Settings2 logs
     * acceptance and shows the picker. Other routes are only forwarded.
     */
    private fun onPermissionStatus(status: PermissionStatus) {
        sharedViewModel.updatePermissionStatus(status)
        when (status) {
            is PermissionStatus.Support2 -> viewModel.requestPermissions(permissionsLauncher)
            is PermissionStatus.Home -> skipLocationStep()
            is PermissionStatus.Settings2 -> {
                appSettings.track(requireContext(), EventName.RegisterGeolocAccepted)
                pickCountry()
            }
            else -> Unit
        }
    }

    private fun onSelectedCountry(code: String) = withBinding {
        // A code from the view model is applied only while the user has not picked a country, so
        // it never overwrites a manual choice.
        if (viewModel.deliveryCountry == null) {
            countryPicker.setCountryForNameCode(code)
        }
    }

    companion object {
        private const val ARG_USER_MAIL = "USER_MAIL_EXTRA"
        private const val ARG_USER_PASSWORD = "USER_PASSWORD_EXTRA"
        private const val ARG_SUBSCRIBE_NEWSLETTER = "SUBSCRIBE_NEWSLETTER"
        private const val ARG_INVITATION_CODE = "INVITATION_CODE"
        private const val ARG_USER_FIRST_NAME = "USER_FIRST_NAME_EXTRA"
        private const val ARG_USER_LAST_NAME = "USER_LAST_NAME_EXTRA"
        private const val ARG_BIRTHDATE = "BIRTHDATE"
        /**
         * Packs the registration values into the arguments. For example, an invitationCode of null
         * leaves ARG_INVITATION_CODE out of the bundle, so onCreate reads null rather than an
         * empty string.
         */
        fun newInstance(
            email: String,
            password: String,
            subscribeToNewsletter: Boolean,
            invitationCode: String?,
            firstName: String,
            lastName: String,
            birthdate: String,
        ): CountryFragment =
            CountryFragment().apply {
                arguments = bundleOf(
                    ARG_USER_MAIL to email,
                    ARG_USER_PASSWORD to password,
                    ARG_SUBSCRIBE_NEWSLETTER to subscribeToNewsletter,
                    ARG_USER_FIRST_NAME to firstName,
                    ARG_USER_LAST_NAME to lastName,
                    ARG_BIRTHDATE to birthdate,
                ).also { bundle ->
                    invitationCode?.let {
                        bundle.putString(ARG_INVITATION_CODE, it)
                    }
                }
            }
    }
}
