/*
 * Card view that renders one cashback voucher: partner logo and name, a bar code or QR code image
 * generated from the voucher's code string, an optional PIN, the formatted value and the
 * expiration date. bindVoucher fills every part from the item and can be called again to rebind,
 * while showDetails flattens the card and hides the zoom icon. Taps on the card go to
 * onZoomClickListener, which is read at tap time, so it can be assigned after construction.
 */
package com.garlenex.ui.wallet.cashback.voucherDetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CardListItemBinding
import app.delivery3.CashbackVoucherItem
import app.partner.PartnerLogoBinder
import app.util.formatCurrency
import app.util.generateBarcode
import app.util.generateQrCode
import app.util.toggleVisibility
import com.garlenex.R
import com.garlenex.model.models.wallet.CashbackUserVoucher.BarcodeEncoding

class UserVoucherView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = -1
) : FrameLayout(ctx, attrs, defStyle) {

  /**
   * Inflated without a parent, so init has to attach the root with addView.
   */
  val binding = CardListItemBinding.inflate(LayoutInflater.from(context))

  init {
    addView(binding.root)
    binding.cardView.setOnClickListener { onZoomClickListener?.invoke() }
  }

  fun bindVoucher(userVoucher: CashbackVoucherItem, showDetails: Boolean) {
    // partner
    PartnerLogoBinder.bind(
      binding.secondImageView,
      binding.fourthTextView,
      userVoucher.partner.imageUrl,
      userVoucher.partner.name
    )

    // bar code
    when (userVoucher.encoding) {
      // For the two known encodings exactly one image view is shown. Any other encoding leaves
      // both image views as an earlier bind left them.
      BarcodeEncoding.CODE_128 -> {
        val bitmap = userVoucher.barcode.generateBarcode(context)
        binding.firstImageView.setImageBitmap(bitmap)
        binding.firstImageView.toggleVisibility(true)
        binding.thirdImageView.toggleVisibility(false)
      }
      BarcodeEncoding.QR_CODE -> {
        val bitmap = userVoucher.barcode.generateQrCode(context)
        binding.thirdImageView.setImageBitmap(bitmap)
        binding.thirdImageView.toggleVisibility(true)
        binding.firstImageView.toggleVisibility(false)
      }
      else -> Unit
    }
    binding.firstTextView.text = userVoucher.barcode

    // pin
    if (userVoucher.pinCode.isNullOrBlank()) {
      // A null, empty or whitespace-only PIN hides both the PIN text and its label; otherwise both
      // are shown.
      binding.pinView.toggleVisibility(false)
      binding.fifthTextView.toggleVisibility(false)
    } else {
      binding.pinView.text = userVoucher.pinCode
      binding.pinView.toggleVisibility(true)
      binding.fifthTextView.toggleVisibility(true)
    }

    // value
    binding.sixthTextView.text = formatCurrency(userVoucher.value, true)

    // expiration date
    binding.thirdTextView.text =
      context.getString(R.string.user_voucher_expiration_date_formatted)
        .replace(
          "{{DATE}}",
          userVoucher.expirationDate.toString(context.getString(R.string.expiration_date_no))
        )

    // zoom is only offered for bar codes outside the detailed view
    binding.fourthImageView.visibility =
      if (showDetails || userVoucher.encoding == BarcodeEncoding.QR_CODE)
        GONE
      else
        VISIBLE

    // card
    binding.cardView.setCardElevation(
      if (showDetails)
        0f
      else
        resources.getDimension(androidx.cardview.R.dimen.cardview_default_elevation)
    )
  }

  var onZoomClickListener: (() -> Unit)? = null
}
