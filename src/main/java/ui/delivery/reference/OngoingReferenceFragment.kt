package ui.delivery.reference

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentOnGoingDeliveryReferenceBinding
import app.ui.common.getScreenBrightness
import app.ui.common.setScreenBrightness
import app.util.generateBarcode
import app.util.observeNonNull
import app.util.setEnabledAndClickable
import app.util.toggleVisibility
import geo.fetchLocation
import kotlinx.coroutines.launch
import ui.base.BaseCountryFragment

class OngoingReferenceFragment: BaseCountryFragment<OngoingReferenceViewModel, FragmentOnGoingDeliveryReferenceBinding>(
    clazz = OngoingReferenceViewModel::class.java,
    inflate = FragmentOnGoingDeliveryReferenceBinding::inflate,
    titleId = "Livraison - Référence",
    route = "delivery_reference"
) {
    companion object {
        fun newInstance(id: String): OngoingReferenceFragment {
            val fragment = OngoingReferenceFragment()
            fragment.arguments = bundleOf("DELIVERY_ID" to id)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or absent DELIVERY_ID leaves an empty id, which matches no delivery when
        // loading.
        arguments?.let { viewModel.referenceId = it.getString("DELIVERY_ID", "") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // force increase the screen brightness
        viewModel.savedBrightness = getScreenBrightness(this)
        // The current value is stored first so onPause can restore it; 1.0f is full brightness.
        setScreenBrightness(this, 1.0f)
        // Observer is tied to the view lifecycle, so it stops when the view is destroyed.
        observeNonNull(viewModel.deliveryData, viewLifecycleOwner, ::onDelivery)
        viewModel.loadDelivery(viewModel.referenceId)
    }

    private fun onDelivery(delivery: app.delivery3.DeliveryData) {
        withBinding {
            label.text = delivery.reference
            titleView.text = delivery.clientName
            body.text = delivery.drive?.driveName
            delivery.drive?.trade?.getIconDrawable(requireContext())?.let(ivDriveLogo::setImageDrawable)

            val isFood = delivery.drive?.trade?.isFood ?: false
            // A delivery with no drive or no trade counts as not food: barcode hidden and the card
            // not clickable.
            barcodeGroup.toggleVisibility(isFood)
            referenceCard.setEnabledAndClickable(isFood)
            if (isFood) {
                generateBarcode(delivery.reference, requireContext())?.let(barcode::setImageBitmap)
            }
            actionValidateReference.setOnClickListener {
                lifecycleScope.launch {
                    // repeatOnLifecycle restarts this block each time the fragment returns to
                    // RESUMED while the launched coroutine lives, so the location fetch and
                    // referenceClicked can run again after a pause and resume.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        viewModel.referenceClicked(delivery, fetchLocation(locationHelper.locationFlow))
                    }
                }
            }
            referenceCard.setOnClickListener {
                viewModel.onBarcodeReferenceClicked(viewModel.referenceId)
            }
            // The overlay targets the card and the validate button in that order.
            showDeliveryTutorial(delivery, viewModel.createReferenceOverlay(referenceCard, actionValidateReference))
        }
    }

    override fun onPause() {
        super.onPause()
        // reset original screen brightness
        setScreenBrightness(this, viewModel.savedBrightness)
    }
}
