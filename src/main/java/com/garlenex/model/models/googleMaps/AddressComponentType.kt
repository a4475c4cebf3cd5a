/*
 * Maps Gson's JSON type strings onto these constants. With Gson, a type string not listed here
 * reads as null in the list.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

enum class AddressComponentType {
    @SerializedName("route") ROUTE,
    @SerializedName("street_number") STREET_NUMBER,
    @SerializedName("postal_code") POSTAL_CODE,
    @SerializedName("locality") LOCALITY,
    @SerializedName("country") COUNTRY
}
