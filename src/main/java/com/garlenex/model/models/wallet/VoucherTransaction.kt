/*
 * Carries the fields of a wallet entry tagged "VOUCHER": the Transaction date and amount, plus a
 * voucher id and a partner name.
 */
package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime as DateBuilder

data class VoucherTransaction(
    @SerializedName("date")
    override val date: DateBuilder?,
    @SerializedName("amount")
    override val amount: Double?,
    @SerializedName("id")
    val id: String,
    @SerializedName("partner_name")
    val partnerName: String
) : Transaction {
}
