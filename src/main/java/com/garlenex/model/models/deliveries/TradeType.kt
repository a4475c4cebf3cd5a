/*
 * Lists trade categories, where each constant's @SerializedName gives the JSON string Gson reads
 * and writes for it instead of the constant name; a string not listed here deserializes to null.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName

enum class TradeType {
    @SerializedName("ALIMENTAIRE")
    GROCERY,
    @SerializedName("SUPERMARCHE")
    SUPERMARKET,
    @SerializedName("CULTURE")
    CULTURE,
    @SerializedName("FLEURISTE")
    FLOWERS,
    @SerializedName("LOISIR")
    SPORT,
    @SerializedName("MAISON")
    HOME,
    @SerializedName("MODE")
    CLOTHES,
    @SerializedName("PARAPHARMACIE")
    PHARMACY,
    @SerializedName("PRESSING")
    PRESSING,
    @SerializedName("VINS")
    WINE,
}
