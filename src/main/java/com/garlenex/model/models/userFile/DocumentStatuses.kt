/*
 * Holds each user document's review state as parsed by Gson; status strings match DocumentStatus
 * names, and an unknown or missing one reads as null.
 */
package com.garlenex.model.models.userFile

import com.google.gson.JsonPrimitive as k_2
import com.google.gson.annotations.SerializedName

data class DocumentStatuses(
    @SerializedName("iban") val ibanStatus: DocumentStatus?,
    @SerializedName("national_id") val nationalId: k_2?,
    @SerializedName("shopper_policy") val galneRexStatus: DocumentStatus?,
    @SerializedName("id_card_garlenex") val idCardGarlenexStatus: DocumentStatus?,
    @SerializedName("iban_validation_url") val ibanValidationURL: String?,
    @SerializedName("id_card_mango") val idCardMangoStatus: DocumentStatus?,
    @SerializedName("id_card_garlenex_refused_reason") val idCardGarlenexReason: String?,
    @SerializedName("id_card_mango_refused_reason")val idCardMangoReason: String?
)
