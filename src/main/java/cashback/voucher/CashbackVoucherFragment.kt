/*
 * Shows one cashback voucher. onCreate reads the voucher id from the arguments into the view
 * model, and onViewCreated wires the clicks and then asks the view model to load. Each loaded item
 * is bound into two voucher views; the second, bound with true, is the one drawn to a bitmap for
 * sharing. Clicks on the summary, the zoom control and the action button are passed to the view
 * model, which handles terms, barcode zoom and sharing.
 */
package cashback.voucher

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import app.util.addUnderline
import app.util.applyShapeBackground
import app.util.observeNonNull
import app.util.toggleVisibility
import app.util.withAlpha
import com.garlenex.R
import app.binding.UserVouchersBinding
import app.delivery3.CashbackVoucherItem as CashbackUserVoucherData
import ui.base.BaseFragment

@StabilityInferred(parameters = 0)
class CashbackVoucherFragment :
  BaseFragment<VoucherDetailsViewModel, UserVouchersBinding>(
    VoucherDetailsViewModel::class.java,
    UserVouchersBinding::inflate,
    "Cashback - Bon d’achat",
    "cashback_voucher",
  ) {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // A missing key gives an empty id. It is set here so it is already in place when loadVoucher
      // runs from onViewCreated.
      viewModel.voucherId = it.getString("VOUCHER_ID", "")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The observer is registered before loadVoucher is called below, so the posted voucher reaches
    // onUserVoucher.
    viewModel.voucherLiveData.observeNonNull(viewLifecycleOwner, ::onUserVoucher)
    withBinding {
      summary.setOnClickListener { viewModel.showTerms() }
      summary.addUnderline()
      firstVoucher.onZoomClickListener = { viewModel.zoomBarcode() }
      buttonRow.applyShapeBackground(color = ContextCompat.getColor(requireContext(), R.color.colorDeepBlue).withAlpha(0.1f))
      actionButton.setOnClickListener {
        // This captures the second voucher view as currently drawn. drawToBitmap throws if the
        // view has not been laid out yet.
        val shareBitmap = secondVoucher.drawToBitmap()
        viewModel.shareVoucherImage(shareBitmap)
      }
    }
    viewModel.loadVoucher()
  }

  private fun onUserVoucher(item: CashbackUserVoucherData) {
    withBinding {
      // The root is made visible each time a voucher is bound.
      root.toggleVisibility(true)
      firstVoucher.bindVoucher(item, false)
      secondVoucher.bindVoucher(item, true)
    }
  }

  companion object {
    fun newInstance(voucherId: String): CashbackVoucherFragment =
      CashbackVoucherFragment().apply {
        // This key must match the one read in onCreate.
        arguments = bundleOf("VOUCHER_ID" to voucherId)
      }
  }
}
