/*
 * A Transaction with no fields beyond the date and amount that Transaction requires.
 */
package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime as b_2

data class BankTransferTransaction(
    @SerializedName("date") override val date: b_2?,
    @SerializedName("amount") override val amount: Double?
): Transaction
