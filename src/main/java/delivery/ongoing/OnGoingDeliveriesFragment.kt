/*
 * Shows the user's ongoing deliveries in a list. When the list is empty it shows an account-status
 * explanation instead, and it drives location-service and permission prompts through a modal. The
 * view model's deliveries LiveData feeds onDeliveries, which opens a delivery requested through
 * the fragment arguments once, submits the list to the adapter and starts a 20-second loop that
 * refreshes statuses from the latest location. Two flows of GPS and permission states are
 * collected while the view is started; each state is first forwarded to the shared view model,
 * then mapped to the modal's visibility, message and button, whose actions use the launchers
 * registered at construction. Adapter callbacks route taps to view model actions or to a help
 * dialog built from the delivery's actions.
 */
package delivery.ongoing

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.garlenex.R
import app.analytics.EventName
import app.binding.ModalListBinding
import app.delivery.BaseDeliveryFragment
import app.delivery3.DocumentsUiState
import app.delivery3.DeliveryData
import app.delivery3.SortOrder
import app.delivery3.VerificationState
import app.util.addGridSpacing
import app.util.observeNonNull
import app.util.toggleVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ui.base.MenuRoute as PermissionStatus
import ui.base.MenuState as GpsStatus
import ui.delivery.list.DeliveryAdapter
import app.dialog.MessageDialog

class OnGoingDeliveriesFragment :
    BaseDeliveryFragment<OnGoingDeliveriesAndroidViewModel, ModalListBinding>(
        OnGoingDeliveriesAndroidViewModel::class.java,
        ModalListBinding::inflate,
        "Mes livraisons - En cours",
        "current_deliveries",
    ) {

    /**
     * Built once per fragment instance rather than per view, so it outlives view recreation and is
     * reattached in onViewCreated; the callbacks are passed by position and must follow the
     * adapter's constructor order.
     */
    private val adapter: DeliveryAdapter = DeliveryAdapter(
        false,
        ::onNext,
        ::onHelp,
        ::onDetail,
        ::onDeliveryAccepted,
        ::onReference,
        ::onShowDeliveryTutorial,
    )

    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * fragment is created, as the Activity Result API requires; results go unchanged to the view
     * model.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            viewModel.onActivityResult(result)
        }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            viewModel.onPermissionResult(result)
        }

    override fun onCancellationComplete() {
        // Loads the list again.
        viewModel.getDeliveries()
    }

    override fun onCancelAndReschedule(delivery: DeliveryData) {
        // Same call as onDetail, but with the extra flag set to true.
        viewModel.openDetail(delivery, true)
    }

    override fun onDeliveryAccepted(delivery: DeliveryData) {
        viewModel.updateDelivery(delivery)
    }

    /**
     * Observers.
     */

    fun observeAccountStatus() {
        // Called each time an empty delivery list arrives; onAccount then replaces the hidden list
        // with the account message.
        sharedViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner, ::onAccount)
    }

    /**
     * Fragment.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only on a fresh creation; after recreation the view model already
        // holds the value or has cleared it, and reading it again would reopen a detail that was
        // already shown.
        if (savedInstanceState == null) {
            viewModel.note = arguments?.getString("GO_TO_DETAIL_ID")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe status updates.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and are cancelled when it
            // stops, so modal updates never touch the view while it is hidden.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.gpsStatusFlow.collect(::onGpsStatus)
                }

                launch {
                    viewModel.permissionStatusFlow.collect(::onPermissionStatus)
                }
            }
        }

        // Observe deliveries.
        viewModel.loading = false
        // The loading flag was reset just above because the previous view's polling loop ended
        // with its lifecycle scope; LiveData redelivers its latest list to this new observer, so
        // that first non-empty list restarts polling.
        viewModel.deliveriesLiveData.observeNonNull(viewLifecycleOwner, ::onDeliveries)

        // The list is configured only when the binding is present.
        binding?.list?.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireActivity())
            rv.addGridSpacing(rv.resources.getDimensionPixelSize(R.dimen.padding_normal))
            rv.adapter = adapter
        }

        // Make sure that we load the deliveries when starting the first time in this fragment.
        viewModel.getDeliveries()
    }

    /**
     * Account status.
     */

    private fun onAccount(data: DocumentsUiState) {
        // Default text; every branch below overwrites it.
        var message: Int = R.string.empty_description_account_unknown
        when (data.state) {
            is VerificationState.Blocked -> {
                message = R.string.empty_description_account_blocked
            }

            is VerificationState.Pending,
            is VerificationState.Ready,
            -> {
                message = R.string.empty_description_account_pending
            }

            is VerificationState.Unknown -> {
                // With deliveries reported in the header, the unknown text stays; with a count of
                // zero, the clear text is used. showEmptyState makes the same visibility changes
                // as the block below.
                if (data.header.deliveryCount > 0) {
                    message = R.string.empty_description_account_unknown
                } else {
                    message = R.string.empty_description_account_clear
                    showEmptyState()
                }
            }
        }

        // Every state ends here, so the list is always hidden and the explanatory group shown
        // under the fixed account title.
        withBinding {
            title.setText(R.string.empty_title_account)
            subtitle.setText(message)
            list.isGone = true
            group.isVisible = true
        }
    }

    private fun showEmptyState() = withBinding {
        list.isGone = true
        group.isVisible = true
    }

    private fun onDeliveries(data: List<DeliveryData>) {
        // Open the delivery requested through the arguments, only once.
        viewModel.note?.let { number ->
            data.find { it.internalReference == number }?.let { value ->
                onDetail(value)
            }
            // Cleared even when no delivery matches, so the request is tried against the first
            // delivered list only; for example, a reference missing from that list is dropped and
            // never opened later.
            viewModel.note = null
        }

        if (data.isNotEmpty()) {
            withBinding {
                group.isGone = true
                list.isVisible = true
            }

            // Only non-empty lists reach the adapter; for an empty list, onAccount hides whatever
            // the list last showed.
            adapter.submitDeliveries(data)

            // Launch background job with a flag to prevent multiple launches.
            if (!viewModel.loading) {
                // The flag is set before launching, so later emissions to the same view skip this
                // block and only one loop runs per view.
                viewModel.loading = true
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Polls until the view's lifecycle scope is cancelled, so the loop ends when
                    // the view is destroyed; the flag is reset when the next view is created, so
                    // that view restarts it.
                    while (isActive) {
                        // first() suspends until a location is available, so each pass waits for a
                        // value before refreshing; with the 20000 ms delay, passes are at least 20
                        // seconds apart.
                        val location = viewModel.locationFlow.first()
                        viewModel.updateDeliveriesStatuses(location)
                        delay(20000)
                    }
                }
            }
        } else {
            observeAccountStatus()
        }
    }

    /**
     * Handlers.
     */

    private fun onDetail(delivery: DeliveryData) {
        viewModel.openDetail(delivery)
    }

    /**
     * Collapsed hides the modal, Closed shows it with a settings button, and Expanded and Open
     * start their requests directly without changing the modal.
     */
    private fun onGpsStatus(state: GpsStatus) {
        // Keep the controller in sync with the current status.
        sharedViewModel.updateGpsStatus(state)

        withBinding {
            when (state) {
                is GpsStatus.Collapsed -> {
                    modal.toggleVisibility(false)
                }

                is GpsStatus.Closed -> {
                    modal.toggleVisibility(true)
                    modal.setAnimating(false)
                    modal.setMessages(
                        title = getString(R.string.gps_description_enable),
                    )
                    modal.setButton(
                        text = getString(R.string.button_settings),
                    ) {
                        viewModel.requestLocationSettings(requireActivity(), intentSenderLauncher)
                    }
                }

                is GpsStatus.Expanded -> {
                    // The location-settings request starts immediately, and the modal keeps its
                    // current state.
                    viewModel.requestLocationSettings(requireActivity(), intentSenderLauncher)
                }

                is GpsStatus.Open -> {
                    // The fragment itself is passed along with the launcher, so the request can be
                    // tied to this fragment.
                    viewModel.requestLocationPermission(requireActivity(), this@OnGoingDeliveriesFragment, permissionLauncher)
                }
            }
        }
    }

    /**
     * Feedback and Help hide the modal, Support2 offers an in-app permission request, Home sends
     * the user to the app settings, and Settings2 reloads the list; any other state leaves the
     * modal as it is.
     */
    private fun onPermissionStatus(state: PermissionStatus) {
        // Keep the controller in sync with the current status.
        sharedViewModel.updatePermissionStatus(state)

        withBinding {
            when (state) {
                is PermissionStatus.Feedback,
                is PermissionStatus.Help,
                -> {
                    modal.toggleVisibility(false)
                }

                is PermissionStatus.Support2 -> {
                    modal.toggleVisibility(true)
                    modal.setAnimating(false)
                    modal.setMessages(
                        title = getString(R.string.permission_description_enable),
                    )
                    modal.setButton(
                        text = getString(R.string.permission_button_enable),
                    ) {
                        // The answer comes back through permissionLauncher to
                        // viewModel.onPermissionResult.
                        viewModel.requestPermissions(permissionLauncher)
                    }
                }

                is PermissionStatus.Home -> {
                    modal.toggleVisibility(true)
                    modal.setAnimating(false)
                    modal.setMessages(
                        title = getString(R.string.permission_description_manual),
                    )
                    modal.setButton(
                        text = getString(R.string.button_settings),
                    ) {
                        // Offered when the permission must be granted manually from the app
                        // settings.
                        viewModel.openAppSettings(this@OnGoingDeliveriesFragment)
                    }
                }

                is PermissionStatus.Settings2 -> {
                    // Force update the list after permission is set.
                    reload()
                }

                else -> {}
            }
        }
    }

    /**
     * Stores the delivery on the view model and logs the help event before building a dialog with
     * one button per delivery action, followed by a close button.
     */
    private fun onHelp(delivery: DeliveryData) {
        viewModel.delivery = delivery
        appSettings.track(requireContext(), EventName.DeliveryShowHelp)

        val builder = MessageDialog.Builder(requireContext())
            .setTitleRes(R.string.title_delivery_help)

        delivery.actions.forEachIndexed { position, action ->
            if (position == 0 && delivery.computeDisplayState() != SortOrder.RankSeven) {
                // Only the first action gets the default style, and only when the display state is
                // not RankSeven; for example, three actions give one default and two filled
                // buttons, or three filled buttons under RankSeven.
                builder.addDefaultButton(action.text, null) { dialog ->
                    handleHelpAction(delivery, action)
                    dialog.dismissAllowingStateLoss()
                }
            } else {
                builder.addFilledButton(action.text) { dialog ->
                    handleHelpAction(delivery, action)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

        // The close button is added after all action buttons and only dismisses the dialog.
        builder.addTextButtonRes(R.string.button_close) {
            it.dismissAllowingStateLoss()
        }

        // Shown through the child fragment manager with an empty tag.
        builder.create().show(childFragmentManager, "")
    }

    private fun onNext(delivery: DeliveryData) {
        viewModel.onNextClicked(delivery)
    }

    /**
     * Runs in the fragment's lifecycle scope, not the view's, and waits for the first location
     * from the shared view model before checking the reference.
     */
    private fun onReference(item: DeliveryData): Job = lifecycleScope.launch {
        val location = sharedViewModel.locationFlow.first()
        viewModel.checkAndOpenReference(location, item)
    }

    /**
     * Returns null and shows nothing when findActionFor finds no action for this button and
     * display state.
     */
    private fun onShowDeliveryTutorial(view: MaterialButton, deliveryData: DeliveryData): Unit? =
        viewModel.findActionFor(view, deliveryData.computeDisplayState())?.let { item ->
            showDeliveryTutorial(deliveryData, (item))
        }

    /**
     * Public entry point that triggers the same reload as the Settings2 state.
     */
    fun reload() {
        viewModel.getDeliveries()
    }

    companion object {
        /**
         * Stores the note under the key that onCreate reads back; a null note opens no detail.
         */
        fun newInstance(note: String?) = OnGoingDeliveriesFragment().apply {
            arguments = bundleOf("GO_TO_DETAIL_ID" to note)
        }
    }
}
