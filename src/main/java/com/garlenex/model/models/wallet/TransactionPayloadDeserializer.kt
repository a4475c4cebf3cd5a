/*
 * Turns a JSON object into a TransactionPayload by reading its "type" string and decoding the
 * "infos" object as the matching Transaction class, so the payload holds a concrete subtype.
 */
package com.garlenex.model.models.wallet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TransactionPayloadDeserializer : JsonDeserializer<TransactionPayload<Transaction>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransactionPayload<Transaction> {
        val jsonObject = json.asJsonObject
        // The "type" field must be present, since asString on a null element fails before any
        // dispatch.
        val transactionType = jsonObject.get("type").asString
        val infoElement = jsonObject.get("infos")
        // Each tag names one concrete class, because Gson cannot build the Transaction interface
        // itself; any other tag, such as "REFUND", throws IllegalArgumentException.
        val info: Transaction = when (transactionType) {
            "BANK_TRANSFER" -> context.deserialize(infoElement, BankTransferTransaction::class.java)
            "VOUCHER" -> context.deserialize(infoElement, VoucherTransaction::class.java)
            "DELIVERY_INCIDENT" -> context.deserialize(infoElement, DeliveryIncidentTransaction::class.java)
            "DELIVERY" -> context.deserialize(infoElement, DeliveryTransaction::class.java)
            "INVITATION" -> context.deserialize(infoElement, InvitationTransaction::class.java)
            "DONATION" -> context.deserialize(infoElement, DonationTransaction::class.java)

            else -> throw IllegalArgumentException("Unknown transaction type: $transactionType")
        }

        return TransactionPayload(transactionType, info)
    }
}
