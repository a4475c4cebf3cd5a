/*
 * Holds one delivery as Gson reads it from JSON. Each @SerializedName gives the JSON key for a
 * property, such as "devise" for currency. Every property but the last is nullable, so a missing
 * key leaves null instead of failing. Nested objects are parsed into Client, Drive, Trip and
 * Categories.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName

data class Delivery(
    @SerializedName("id")
    val id: String?,
    @SerializedName("internal_reference")
    val internalReference: String?,
    @SerializedName("withdrawal_start")
    val withdrawalStart: String?,
    @SerializedName("withdrawal_end")
    val withdrawalEnd: String?,
    @SerializedName("delivery_start")
    val deliveryStart: String?,
    @SerializedName("delivery_end")
    val deliveryEnd: String?,
    @SerializedName("tips")
    val tips: Double?,
    @SerializedName("devise")
    val currency: String?,
    @SerializedName("volume")
    val volume: Int?,
    @SerializedName("packs")
    val packs: Int?,
    @SerializedName("order_value")
    val orderValue: Double?,
    @SerializedName("transport_type")
    val transportType: String?,
    @SerializedName("typology")
    val typology: String?,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    @SerializedName("last_event")
    var lastEvent: String?,
    @SerializedName("client")
    val client: Client?,
    @SerializedName("drive")
    val drive: Drive?,
    @SerializedName("trip")
    val trip: Trip?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("has_rate")
    val hasRate: Boolean?,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("categories")
    val categories: Categories?,
    var isEnteringValidationCode: Boolean = false
)
