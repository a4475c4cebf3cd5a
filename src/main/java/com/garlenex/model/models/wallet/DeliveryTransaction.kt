/*
 * A Transaction that adds an internal reference string to the common date and amount, all
 * nullable.
 */
package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime as b_2

data class DeliveryTransaction(
    @SerializedName("date") override val date: b_2?,
    @SerializedName("amount") override val amount: Double?,
    @SerializedName("internal_reference") val internalReference: String?
): Transaction
