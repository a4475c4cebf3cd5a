package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Built from "infos" when "type" is "DELIVERY_INCIDENT"; like DeliveryTransaction, it adds
 * internalReference, which may be null.
 */
data class DeliveryIncidentTransaction(
    @SerializedName("date") override val date: DateTime?,
    @SerializedName("amount") override val amount: Double?,
    @SerializedName("internal_reference") val internalReference: String?
): Transaction
