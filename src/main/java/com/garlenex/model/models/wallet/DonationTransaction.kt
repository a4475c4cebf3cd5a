/*
 * A Transaction that also records the association by name, as a plain string rather than an
 * Association.
 */
package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime as b_2

data class DonationTransaction(
    @SerializedName("date") override val date: b_2?,
    @SerializedName("amount") override val amount: Double?,
    @SerializedName("association_name") val associationName: String?
): Transaction
