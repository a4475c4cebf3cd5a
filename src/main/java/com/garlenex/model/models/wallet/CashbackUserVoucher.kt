package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A voucher the user bought: the code to show at the partner, as a barcode or a QR code.
 */
data class CashbackUserVoucher(
    @SerializedName("id") val id: String,
    @SerializedName("pin_code") val pinCode: String,
    @SerializedName("barcode") val barcode: String,
    @SerializedName("encoding") val encoding: BarcodeEncoding,
    @SerializedName("expiration_date") val expirationDate: DateTime,
    @SerializedName("value") val value: Double,
    @SerializedName("partner") val partner: CashbackPartner
) {
    /**
     * Gson matches these by constant name; an unknown value leaves encoding null despite its
     * non-null type.
     */
    enum class BarcodeEncoding { CODE_128, QR_CODE }
}
