package cashback.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ButtonGuidelineBinding
import app.util.generateBarcode

/**
 * Shows a voucher's barcode across the screen (the wallet host turns it to landscape) with its
 * code written under it, for the merchant to scan. The button steps back like the back key.
 */
class BarcodeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ButtonGuidelineBinding.inflate(inflater, container, false).apply {
            // With no argument, the code is empty and the label is blank.
            val barcode = arguments?.getString(BARCODE_KEY).orEmpty()
            labelText.text = barcode
            // When generateBarcode returns null, the image keeps whatever the layout set and only
            // the code text shows.
            barcode.generateBarcode(requireContext())?.let(iconImage::setImageBitmap)
            // The button goes through the back dispatcher, so it leaves exactly as the back key
            // would.
            actionButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }.root

    companion object {
        private const val BARCODE_KEY = "BARCODE"

        /**
         * Use this factory so the code is kept in the arguments across recreation.
         */
        fun newInstance(barcode: String) = BarcodeFragment().apply {
            arguments = bundleOf(BARCODE_KEY to barcode)
        }
    }
}
