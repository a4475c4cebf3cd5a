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
import app.databinding.FragmentCountryBinding
import app.onboarding.ViewModelBindingFragment
import app.util.logScreenView
import app.util.observeNonNull
import app.util.toggleVisibility
import kotlinx.coroutines.launch
import ui.base.GpsStatus
import ui.base.PermissionStatus
import viewModels.CountriesData

/**
 * Collects the delivery country during registration, trying location first and falling back to
 * manual selection.
 */
class CountryFragment :
    ViewModelBindingFragment<RequiredInformationsViewModel, FragmentCountryBinding>(
        RequiredInformationsViewModel::class.java,
        FragmentCountryBinding::inflate,
        screenName = "Inscription - Geoloc",
        screenAnalyticsName = "register_step_geoloc",
        R.string.app_formule_inscription_gps
    ) {
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { viewModel.onActivityResult(it) }

    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { viewModel.onPermissionResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            viewModel.setEmail(getString(ARG_USER_MAIL, ""))
            viewModel.setPassword(getString(ARG_USER_PASSWORD, ""))
            viewModel.setDeliveryEnabled(getBoolean(ARG_SUBSCRIBE_NEWSLETTER, false))
            // The invitation code is stored only when non-null, so a missing key yields null here
            // rather than an empty string.
            viewModel.setDeliveryAddress(getString(ARG_INVITATION_CODE))
            viewModel.setFirstName(getString(ARG_USER_FIRST_NAME, ""))
            viewModel.setLastName(getString(ARG_USER_LAST_NAME, ""))
            viewModel.setBirthdate(getString(ARG_BIRTHDATE, ""))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A false result from the settings check counts as cancelled; the country picker
                // is shown up front only when settings passed and permission is already held.
                val cancelled = !viewModel.checkLocationSettingsAsync(requireActivity()).await()
                if (!cancelled && viewModel.hasLocationPermission(requireActivity())) {
                    viewModel.requestLocationSettings(requireActivity(), locationSettingsLauncher)
                    pickCountry()
                }
                // The inner STARTED block restarts the three collectors each time the fragment
                // returns to the foreground and cancels them when it stops, so GPS and permission
                // prompts are only fired while visible.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { viewModel.countriesFlow.collect(::onCountries) }
                    launch { viewModel.gpsStatusFlow.collect(::onGpsStatus) }
                    launch { viewModel.permissionStatusFlow.collect(::onPermissionStatus) }
                }
            }
        }
        viewModel.countryLiveData.observeNonNull(viewLifecycleOwner, ::onSelectedCountry)

        withBinding {
            button.setOnClickListener {
                viewModel.requestLocationSettings(requireActivity(), locationSettingsLauncher)
            }

            secondaryButton.setOnClickListener {
                viewModel.confirmDeliveryCountry(country.selectedCountryNameCode)
            }

            country.setOnCountryChangeListener {
                viewModel.setDeliveryCountry(country.selectedCountryNameCode)
            }
            // Restores a previously stored delivery country before the list loads and before the
            // LiveData default can apply.
            viewModel.getDeliveryCountry()?.let(country::setCountryForNameCode)
        }
        viewModel.loadCountries()
    }

    private fun pickCountry() = withBinding {
        // The visibility check makes this idempotent: the screen-view event is logged once even
        // though several paths can call it.
        if (pickCountry.visibility != View.VISIBLE) {
            requireActivity().logScreenView(
                "Inscription - Pays de livraison",
                "register_step_country"
            )
            needPermission.toggleVisibility(false)
            pickCountry.toggleVisibility(true)
        }
    }

    /**
     * Used when GPS is closed or permission is refused; the picker is shown anyway and a
     * locale-based country is detected as fallback.
     */
    private fun skipLocationStep() {
        analytics.track(requireContext(), EventName.RegisterGeolocRefused)
        pickCountry()
        viewModel.detectFallbackLocale()
    }

    private fun onCountries(countryList: CountriesData?) = withBinding {
        // A null emission leaves the current country list in the picker untouched.
        countryList ?: return@withBinding
        country.setCustomMasterCountries(countryList.countries)
    }

    private fun onGpsStatus(status: GpsStatus) {
        // The menu view model is updated before branching so it mirrors every status, including
        // ones that skip the step.
        menuViewModel.updateGpsStatus(status)
        when (status) {
            is GpsStatus.Open -> viewModel.requestLocationPermission(
                requireActivity(),
                this,
                permissionsLauncher
            )
            is GpsStatus.Closed -> skipLocationStep()
        }
    }

    private fun onPermissionStatus(status: PermissionStatus) {
        menuViewModel.updatePermissionStatus(status)
        when (status) {
            is PermissionStatus.Support -> viewModel.requestPermissions(permissionsLauncher)
            is PermissionStatus.Home -> skipLocationStep()
            is PermissionStatus.Settings -> {
                analytics.track(requireContext(), EventName.RegisterGeolocAccepted)
                pickCountry()
            }
            else -> Unit
        }
    }

    private fun onSelectedCountry(code: String) = withBinding {
        // A country already chosen by the user or restored earlier wins over the one pushed by the
        // view model, which only fills an empty selection.
        if (viewModel.getDeliveryCountry() == null) {
            country.setCountryForNameCode(code)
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
