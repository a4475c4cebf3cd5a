/*
 * Shows one delivery's reference as a card and, for food trades, as a barcode, while the screen is
 * held at full brightness. The id arrives through the fragment arguments and is copied into the
 * view model in onCreate. onViewCreated then loads the delivery, and the posted DeliveryData
 * drives onDelivery, which binds the views and wires taps back to the view model. The original
 * brightness is saved before it is raised and is restored on pause.
 */
package ui.delivery.reference

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.CardDetailBinding2
import app.ui.common.getScreenBrightness
import app.ui.common.setScreenBrightness
import app.util.generateBarcode
import app.util.observeNonNull
import app.util.setEnabledAndClickable
import app.util.toggleVisibility
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.base.BaseCountryFragment

class OngoingReferenceFragment: BaseCountryFragment<OngoingReferenceViewModel, CardDetailBinding2>(
    vmClazz = OngoingReferenceViewModel::class.java,
    inflate = CardDetailBinding2::inflate,
    name = "Livraison - Référence",
    tag = "delivery_reference"
) {
    companion object {
        /**
         * The id is stored under the same key that onCreate reads back, so a fragment built
         * without this factory ends up with an empty referenceId.
         */
        fun newInstance(id: String): OngoingReferenceFragment {
            val fragment = OngoingReferenceFragment()
            fragment.arguments = bundleOf("DELIVERY_ID" to id)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { viewModel.referenceId = it.getString("DELIVERY_ID", "") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // force increase the screen brightness
        viewModel.savedBrightness = getScreenBrightness()
        setScreenBrightness(1.0f)
        viewModel.deliveryData.observeNonNull(viewLifecycleOwner, ::onDelivery)
        viewModel.loadDelivery(viewModel.referenceId)
    }

    private fun onDelivery(delivery: app.delivery3.DeliveryData) {
        withBinding {
            label.text = delivery.reference
            titleView.text = delivery.clientName
            body.text = delivery.drive?.driveName
            delivery.drive?.trade?.getIconDrawable(requireContext())?.let(icon1::setImageDrawable)

            // A delivery with no drive or no trade counts as non-food, so the group is hidden, the
            // card is disabled and no barcode is drawn.
            val isFood = delivery.drive?.trade?.isFood() ?: false
            group.toggleVisibility(isFood)
            setEnabledAndClickable(card, isFood)
            if (isFood) {
                // If barcode generation yields null, the image is left as it was.
                delivery.reference.generateBarcode(requireContext())?.let(image::setImageBitmap)
            }
            button.setOnClickListener {
                lifecycleScope.launch {
                    // Runs once per tap: fetches the location, then reports the click.
                    viewModel.referenceClicked(delivery, sharedViewModel.locationFlow.first())
                }
            }
            // This uses the id from the arguments rather than delivery.id, and the two match
            // because loadDelivery only posts the delivery whose id equals it.
            card.setOnClickListener {
                viewModel.onBarcodeReferenceClicked(viewModel.referenceId)
            }
            // The card is the first tutorial target and the button the second, matching the order
            // of steps in createReferenceOverlay.
            showDeliveryTutorial(delivery, viewModel.createReferenceOverlay(card, button))
        }
    }

    override fun onResume() {
        super.onResume()
        // The brightness is raised again on every resume because onPause restores the saved level
        // whenever the fragment leaves the foreground.
        setScreenBrightness(1.0f)
    }

    override fun onPause() {
        super.onPause()
        // reset original screen brightness
        setScreenBrightness(viewModel.savedBrightness)
    }
}
