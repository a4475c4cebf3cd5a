/*
 * Shows a delivery's reference as text and as a generated barcode, in landscape at full
 * brightness. newInstance puts the id into the arguments, and onCreate copies it into the view
 * model. onViewCreated saves the current brightness, raises it to full, wires the close button,
 * observes deliveryData and then requests the delivery. onDelivery fills the label and image once
 * data arrives, and onPause restores the saved brightness.
 */
package app.delivery2

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.ButtonGuidelineBinding
import app.delivery3.DeliveryData
import app.ui.common.getScreenBrightness
import app.ui.common.setScreenBrightness
import app.util.generateBarcode
import app.util.observeNonNull
import ui.base.BaseFragment

class BarcodeReferenceFragment :
    BaseFragment<BarcodeReferenceAndroidViewModel, ButtonGuidelineBinding>(
        vmClazz = BarcodeReferenceAndroidViewModel::class.java as Class<BarcodeReferenceAndroidViewModel>,
        inflate = ButtonGuidelineBinding::inflate,
        analyticsScreen = "Livraison - Référence",
        analyticsId = "delivery_reference"
    ) {

    companion object {
        const val DELIVERY_ID_KEY = "DELIVERY_ID"

        fun newInstance(id: String) =
            BarcodeReferenceFragment().apply {
                arguments = bundleOf(DELIVERY_ID_KEY to id)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The orientation is set on the hosting activity as soon as the fragment is created,
        // before any view exists.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        arguments?.run {
            // A missing key gives an empty id, so getDelivery posts nothing unless some delivery
            // has an empty id.
            viewModel.deliveryId = getString(DELIVERY_ID_KEY, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores the value saved in onViewCreated. If no view was ever created, the default of
        // 0.0 is applied instead.
        setScreenBrightness(viewModel.brightness)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remember the current brightness, restored in onPause
        viewModel.brightness = getScreenBrightness()
        // Full brightness stays in effect until onPause puts the saved value back.
        setScreenBrightness(1.0f)
        binding?.run {
            actionButton?.setOnClickListener {
                viewModel.close()
            }
        }
        // The observer is bound to the view lifecycle, so updates stop reaching views that have
        // been destroyed.
        viewModel.deliveryData.observeNonNull(this.viewLifecycleOwner, ::onDelivery)
        viewModel.getDelivery(viewModel.deliveryId)
    }

    private fun onDelivery(deliveryData: DeliveryData) {
        withBinding {
            labelText.text = deliveryData.reference
            val barcode =
                deliveryData.reference.generateBarcode(requireContext())
            // If barcode generation returns null, the image keeps its previous content while the
            // reference text is still shown.
            if (barcode != null) iconImage.setImageBitmap(barcode)
        }
    }
}
