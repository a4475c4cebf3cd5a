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
   * Inflated without a parent and added in init, so the root's layout_ attributes from XML are not
   * applied.
   */
  val binding = CardListItemBinding.inflate(LayoutInflater.from(context))

  init {
    addView(binding.root)
    // The listener is read at click time, so one assigned after construction still fires.
    binding.cardView.setOnClickListener { onZoomClickListener?.invoke() }
  }

  fun bindVoucher(userVoucher: CashbackVoucherItem, showDetails: Boolean) {
    // partner
    PartnerLogoBinder.bind(
      binding.partnerLogo,
      binding.partnerName,
      userVoucher.partner.logoUrl,
      userVoucher.partner.name
    )

    // bar code
    when (userVoucher.encoding) {
      // Each branch also hides the other image, so a reused view never shows both codes.
      BarcodeEncoding.CODE_128 -> {
        val bitmap = generateBarcode(userVoucher.barcode, context)
        binding.barcode.setImageBitmap(bitmap)
        binding.barcode.toggleVisibility(true)
        binding.qrCode.toggleVisibility(false)
      }
      BarcodeEncoding.QR_CODE -> {
        val bitmap = generateQrCode(userVoucher.barcode, context)
        binding.qrCode.setImageBitmap(bitmap)
        binding.qrCode.toggleVisibility(true)
        binding.barcode.toggleVisibility(false)
      }
      else -> Unit
    }
    // The raw code is shown as text whatever the encoding.
    binding.primaryText.text = userVoucher.barcode

    // pin
    if (userVoucher.pinCode.isNullOrBlank()) {
      binding.pin.toggleVisibility(false)
      binding.pinLabel.toggleVisibility(false)
    } else {
      binding.pin.text = userVoucher.pinCode
      binding.pin.toggleVisibility(true)
      binding.pinLabel.toggleVisibility(true)
    }

    // value
    binding.actionText.text = formatCurrency(userVoucher.value, true)

    // expiration date
    binding.badgeText.text =
      context.getString(R.string.user_voucher_expiration_date_formatted)
        .replace(
          "{{DATE}}",
          userVoucher.expirationDate.toString(context.getString(R.string.expiration_date_no))
        )

    // zoom is only offered for bar codes outside the detailed view
    binding.zoom.visibility =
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
