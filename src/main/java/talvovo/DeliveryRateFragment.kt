/*
 * Shows the address step that follows a delivery rating. newInstance puts the rating, comment and
 * delivery id into the arguments, and onCreate copies them into the view model. Once the view
 * exists, the delivery is loaded and used to fill the floor picker, the step progress and a
 * two-button yes/no toggle. Submitting sends the toggle and the floor through rateDelivery. The
 * rated-state result then triggers analytics and a confirmation dialog whose button calls
 * notifyDeliveryRated.
 */
package talvovo

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ui.base.BaseFragment
import app.binding.DeliveryFormBinding
import app.dialog.MessageDialog
import org.koin.android.ext.android.inject
import app.ui.support.EventGate
import app.util.observeAndClear
import app.util.observeNonNull
import app.delivery3.DeliveryData
import com.garlenex.R

class DeliveryRateFragment :
    BaseFragment<FixInformationsAndroidViewModel, DeliveryFormBinding>(
        vmClazz = FixInformationsAndroidViewModel::class.java,
        inflate = DeliveryFormBinding::inflate,
        analyticsScreen = "Livraison - Avis - Adresse",
        analyticsId = "delivery_rate_address"
    ) {

    private val analytics: EventGate by inject()

    // Elevator flag of the delivery address, switched by the two toggle buttons
    private var rated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model keeps whatever values it already held.
        arguments?.let { bundle ->
            viewModel.rating = bundle.getInt("RATE", 0)
            viewModel.comment = bundle.getString("COMMENT", "")
            viewModel.deliveryId = bundle.getString("DELIVERY_ID", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.deliveryLiveData.observeNonNull(viewLifecycleOwner, ::onDelivery)
        viewModel.rateStateLiveData.observeAndClear(viewLifecycleOwner, ::onDeliveryRated)

        // The id is read with an empty-string default, so this runs whenever arguments were
        // present, even if the id was empty.
        viewModel.deliveryId?.let { deliveryId ->
            viewModel.getDelivery(deliveryId)
        }
    }

    private fun onDeliveryRated(state: RateDeliveryState) {
        AnalyticsTracker.trackDeliveryRated(
            deliverySecrets = state.secrets,
            deliveryData = state.delivery,
            rate = state.rating
        )
        // The client's first name replaces {{CLIENT_NAME}}, and because the dialog is not
        // cancelable, the only way to leave it is the button.
        MessageDialog.Builder(requireContext())
            .setLottie(2131886134)
            .setDescription(
                getString(R.string.ds_validate_delivery_dialog_message)
                    .replace("{{CLIENT_NAME}}", state.user.firstName)
            )
            .setBottomMessage(R.string.ds_validate_delivery_dialog_bottom_message)
            .setPositiveButton(R.string.next_button, onClick = {
                it.dismissAllowingStateLoss()
                viewModel.notifyDeliveryRated()
            })
            .setCancelable(false)
            .create()
            .show(childFragmentManager, "")
        // The value sent is the rating from the fragment arguments, not state.rating.
        analytics.dispatch("last_delivery_rating", viewModel.rating)
    }

    private fun onDelivery(delivery: DeliveryData) {
        // A missing client, address or elevator value counts as false, so firstButton starts
        // checked.
        rated = delivery.client?.address?.elevator ?: false
        withBinding {
            // An unknown floor shows as 0.
            numberPicker.number = delivery.client?.address?.floor ?: 0
            stepView.progress = delivery.computeDisplayState()
            thirdButton.isChecked = rated
            firstButton.isChecked = !rated

            // Re-syncs both buttons so exactly one of them is checked after each tap.
            fun refresh() {
                thirdButton.isChecked = rated
                firstButton.isChecked = !rated
            }

            thirdButton.setOnClickListener {
                rated = true
                refresh()
            }
            firstButton.setOnClickListener {
                rated = false
                refresh()
            }

            secondButton.setOnClickListener {
                submitRating()
            }
        }
    }

    private fun submitRating() {
        // If the view is already destroyed, the call returns and nothing is sent.
        val binding = binding ?: return
        // The floor is read from the picker at submit time, so user edits replace the value loaded
        // in onDelivery.
        viewModel.rateDelivery(rated, binding.numberPicker.number)
    }

    companion object {
        fun newInstance(id: String, rate: Int, comment: String): DeliveryRateFragment {
            return DeliveryRateFragment().apply {
                arguments = bundleOf(
                    "DELIVERY_ID" to id,
                    "RATE" to rate,
                    "COMMENT" to comment
                )
            }
        }
    }
}
