/*
 * A bottom sheet that cannot be dismissed by the user, in which the user picks and confirms a
 * delivery country from a pager. When the view is created it starts observing the view model's
 * country list, selected country, update result and user, passes the location status from its
 * arguments to the view model, and then requests the user and the countries. A selection sets the
 * view model's updating flag. Confirming then opens a dialog that starts the update. The update
 * result closes the sheet and asks the activity view model and the parent map to refresh.
 */
package app.ui.country

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.binding.TabPagerBinding
import app.delivery3.CountryList
import app.delivery3.UserHeader
import app.dialog.MessageDialog
import app.util.logScreenView
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.showSnackbar
import app.util.toggleVisibility
import app.viewmodel.MainAndroidViewModel
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import ui.base.BaseBindingBottomSheet
import ui.base.BaseFragment
import ui.base.MenuRoute
import ui.base.MenuState
import ui.search.map.MapFragment

class RequiredInformationsBottomSheet :
    BaseBindingBottomSheet<TabPagerBinding, RequiredInformationsAndroidViewModel>(BindingInflater) {

    /**
     * Any country selection sets updating. That flag is what allows confirmation, and it also
     * stops later selected-country emissions from replacing the user's pick.
     */
    private val adapter = CountryListAdapter(
        onDeliveryCountryConfirmClicked = this::onSelectedCountryConfirm,
        onCountrySelected = { viewModel.updating = true }
    )

    private val sharedViewModel by activityViewModels<MainAndroidViewModel>()

    // Scoped to this sheet, but built with the parent fragment's factory.
    override val viewModel by viewModels<RequiredInformationsAndroidViewModel>(
        factoryProducer = { (parentFragment as BaseFragment<*, *>).hostState.viewModelFactory }
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again each time it
            // returns to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.countriesFlow.collect(this@RequiredInformationsBottomSheet::onCountries)
                }
            }
        }

        viewModel.countryLiveData.observeNonNull(
            viewLifecycleOwner,
            this::onSelectedCountry
        )

        viewModel.countryLiveData2.observeAndClear(
            viewLifecycleOwner,
            this::onUpdatedCountry
        )

        viewModel.userLiveData.observeAndClear(
            viewLifecycleOwner,
            this::onUser
        )

        // The view model is told about location status only when both arguments are present and
        // have the expected types. If either is missing or has another type, the call is skipped.
        arguments?.let {
            val gpsStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(GPS_STATUS, MenuState::class.java)
            } else {
                it.getParcelable<Parcelable>(GPS_STATUS) as? MenuState
            }

            if (gpsStatus != null) {
                val permissionStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(PERMISSION_STATUS, MenuRoute::class.java)
                } else {
                    it.getParcelable<Parcelable>(PERMISSION_STATUS) as? MenuRoute
                }

                if (permissionStatus != null) {
                    viewModel.onLocationStatusChanged(gpsStatus, permissionStatus)
                }
            }
        }

        withBinding {
            pager.adapter = adapter
            // Swiping is turned off here and the tabs are made unclickable below, so the page only
            // changes through navigateToPage.
            pager.isUserInputEnabled = false

            TabLayoutMediator(tabs, pager) { tab, _ ->
                tab.view.isClickable = false
            }.attach()

            // Back presses and taps outside do not close the sheet. It closes only in
            // onUpdatedCountry.
            isCancelable = false
        }

        // These requests come after every observer is registered, so their results are not missed.
        viewModel.getUser()
        viewModel.getCountries()
    }

    private fun onCountries(countries: CountryList?) = withBinding { adapter.countries = countries }

    private fun onSelectedCountryConfirm(
        countryName: String,
        newCode: String
    ) {
        // If updating is still false, no country has been selected in this sheet yet. A snackbar
        // is shown on the dialog window instead of the confirmation.
        if (viewModel.updating) {
            MessageDialog.Builder(requireContext())
                .setMessage(getString(R.string.delivery_country_confirm_update).replace("{{DELIVERY_COUNTRY}}", countryName.uppercase()))
                .setPositiveButton(R.string.confirm) { dialog ->
                    viewModel.updateCountry(newCode)
                    dialog.dismissAllowingStateLoss()
                }
                .setNegativeButton(R.string.cancel) { dialog ->
                    dialog.dismissAllowingStateLoss()
                }.build()
                .show(childFragmentManager, "")

        } else {
            dialog?.window?.decorView?.showSnackbar(getString(R.string.invalid_country))
        }
    }

    private fun onSelectedCountry(countryCode: String) = withBinding {
        // Once the user has selected a country, incoming codes are ignored so their choice is not
        // reset.
        if (viewModel.updating) return@withBinding
        adapter.countryCode = countryCode
    }

    private fun onUpdatedCountry(data: CountryUpdatedData) {
        sharedViewModel.configureZendesk(
            user = data.user,
            secrets = data.secrets
        )

        // The sheet is dismissed with state loss allowed, so this also works after state has been
        // saved. The account status and the parent MapFragment, if present, are refreshed
        // afterwards.
        dismissAllowingStateLoss()
        sharedViewModel.refreshAccountStatus()
        (parentFragment as? MapFragment)?.reloadMapData(true)
    }

    private fun onUser(user: UserHeader?) {
        // Only an explicit true moves the pager. A null user or false leaves it unchanged.
        if (user?.noDeliveryCountry == true) {
            navigateToPage(0)
        }
    }

    private fun navigateToPage(
        index: Int,
        smooth: Boolean = false,
        showTabs: Boolean = false
    ) {
        // Opening page 0 is logged as the delivery-country selection screen.
        if (index == 0) {
            requireActivity().logScreenView(
                screenName = "Sélection - Pays de livraison",
                openScreen = "select_delivery_country"
            )
        }

        withBinding {
            pager.setCurrentItem(index, smooth)
            pager.toggleVisibility(true)
            tabs.toggleVisibility(showTabs)
        }
    }

    companion object {
        fun newInstance(gpsStatus: MenuState, permissionStatus: MenuRoute): RequiredInformationsBottomSheet {
            return RequiredInformationsBottomSheet().apply {
                // These literal keys must match GPS_STATUS and PERMISSION_STATUS, because
                // onViewCreated reads the values back using those constants.
                arguments = bundleOf(
                    "gpsStatus" to gpsStatus,
                    "permissionStatus" to permissionStatus
                )
            }
        }

        private const val GPS_STATUS = "gpsStatus"
        private const val PERMISSION_STATUS = "permissionStatus"
    }

    /**
     * Adapts TabPagerBinding.inflate to the function type the base class expects for inflating its
     * binding.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TabPagerBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = TabPagerBinding.inflate(p1, p2, p3)
    }
}
