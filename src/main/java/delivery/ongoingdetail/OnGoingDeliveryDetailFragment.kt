/*
 * Shows one ongoing delivery: onCreate copies its id and a reload flag from the arguments, and
 * onViewCreated starts the map, observes delivery and validation updates and requests the
 * delivery. Each delivery update rebinds the texts, step view, click handlers, help list, map
 * route and tutorial from the delivery's display state. Actions that need a position first wait in
 * the lifecycle scope for the shared location flow's first value, then call the view model.
 */
package delivery.ongoingdetail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DeliveryDetailsBinding
import app.delivery.BaseDeliveryFragment
import app.delivery3.DeliveryData
import app.delivery3.SortOrder
import app.delivery3.UserHeader
import app.dialog.MessageDialog
import app.util.observeAndClear
import app.util.observeNonNull
import com.garlenex.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OnGoingDeliveryDetailFragment :
    BaseDeliveryFragment<OnGoingDeliveryDetailAndroidViewModel, DeliveryDetailsBinding>(
        OnGoingDeliveryDetailAndroidViewModel::class.java,
        DeliveryDetailsBinding::inflate,
        "Livraison - Détail",
        "delivery_details",
    ) {

    // Set by the list's cancel-and-reschedule action: the flow is opened once the delivery is loaded.
    private var reload = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.deliveryId = it.getString(DELIVERY_ID_KEY, "0")
            reload = it.getBoolean(RELOAD_KEY, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // The map view gets onCreate here, before onDelivery can call getMapAsync on it.
            mapView.onCreate(savedInstanceState)
            secondRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        viewModel.deliveryLiveData.observeNonNull(viewLifecycleOwner) { it?.let(::onDelivery) }
        viewModel.validationLiveData.observeAndClear(viewLifecycleOwner, ::onValidated)
        viewModel.requestDelivery(viewModel.deliveryId)
        lifecycleScope.launch {
            // The status is refreshed once, with the first location known.
            val location = sharedViewModel.locationFlow.first()
            viewModel.updateDeliveryStatus(viewModel.deliveryId, location)
        }
    }

    private fun onDelivery(delivery: DeliveryData) {
        // state is computed once per update and used by the step view, the secondary click and the
        // button, while the primary click computes the state again when tapped.
        val state = delivery.computeDisplayState()
        withBinding {
            stepView.progress = state
            priceText.text = delivery.internalReference
            titleText.text = delivery.additionalInfo
            firstGroup.isVisible = delivery.hasAdditionalInfo
            val precision = delivery.client?.address?.additionalInfo.orEmpty()
            subtitleText.text = precision
            // The second group shows only when the client's address carries extra information; a
            // null client or address gives an empty string and hides it.
            secondGroup.isVisible = precision.isNotEmpty()
            distanceText.text = delivery.tipsLabel
            deliveryView.delivery = delivery
            deliveryView.setOnPrimaryClick {
                // Ranks one and two open the reference check, ranks four and five start code
                // entry, and other states ignore the tap.
                when (delivery.computeDisplayState()) {
                    is SortOrder.RankOne, is SortOrder.RankTwo -> onReference(delivery)
                    is SortOrder.RankFour, is SortOrder.RankFive -> onDeliveryAccepted(delivery)
                    else -> Unit
                }
            }
            deliveryView.setOnSecondaryClick {
                // Ranks six and seven start code entry; every other state asks the view model for
                // the next step of this delivery.
                when (state) {
                    is SortOrder.RankSix, is SortOrder.RankSeven -> onDeliveryAccepted(delivery)
                    else -> viewModel.handleNext(delivery.deliveryId)
                }
            }
            deliveryView.setOnCodeCompleted { pin -> onCodeCompleted(delivery, pin) }
            button.isVisible = state == SortOrder.RankSeven
            button.setOnClickListener { onHelpRescheduleTapped(delivery) }
            // A new adapter is set on each update, so the help list reflects the latest delivery
            // and its actions.
            secondRecyclerView.adapter = HelpAdapter(delivery.actions, delivery) { helpAction ->
                handleHelpAction(delivery, helpAction)
            }
            // The route is built once the map is ready and a location is known; each delivery
            // update asks for the map again.
            mapView.getMapAsync { map ->
                lifecycleScope.launch {
                    delivery.buildRouteCallback(requireContext(), sharedViewModel.locationFlow.first(), map)
                }
            }
            showDeliveryTutorial(delivery, viewModel.createHighlightSteps(deliveryView, mapView))
        }
        // The flag is cleared before the schedule dialog opens, so later delivery updates do not
        // open it again.
        if (reload) {
            reload = false
            onCancelAndReschedule(delivery)
        }
    }

    private fun onReference(delivery: DeliveryData) {
        lifecycleScope.launch {
            viewModel.checkAndOpenReference(sharedViewModel.locationFlow.first(), delivery)
        }
    }

    private fun onCodeCompleted(delivery: DeliveryData, pin: String) {
        lifecycleScope.launch {
            viewModel.validateDelivery(delivery, sharedViewModel.locationFlow.first(), pin)
        }
    }

    // Confirms the validation, then leaves the detail once the dialog is closed.
    private fun onValidated(user: UserHeader?) {
        // The flag is set before the dialog shows; the dialog cannot be cancelled, so leaving goes
        // through the next button, which also calls notifyDeliveryCanceled.
        viewModel.deliveryValidated = true
        MessageDialog.Builder(requireContext())
            .setTitle(getString(R.string.ds_validate_delivery_dialog_message).replace("{{CLIENT_NAME}}", user?.firstName.orEmpty()))
            .setCancelable(false)
            .addDefaultButton(getString(R.string.next_button), null) {
                DismissDialog(it)
                viewModel.notifyDeliveryCanceled()
            }
            .create()
            .show(childFragmentManager, "")
    }

    override fun onCancellationComplete() {
        viewModel.notifyDeliveryCanceled()
    }

    override fun onCancelAndReschedule(delivery: DeliveryData) {
        showScheduleDialog(delivery)
    }

    override fun onDeliveryAccepted(delivery: DeliveryData) {
        delivery.enteringValidationCode = true
        viewModel.updateDelivery(delivery)
    }

    companion object {
        private const val DELIVERY_ID_KEY = "DELIVERY_ID"
        private const val RELOAD_KEY = "RELOAD"

        fun newInstance(id: String, reload: Boolean) = OnGoingDeliveryDetailFragment().apply {
            arguments = bundleOf(DELIVERY_ID_KEY to id, RELOAD_KEY to reload)
        }
    }
}
