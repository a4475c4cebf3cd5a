/*
 * Gson-mapped location holding coordinates and a postal address; every field is nullable, so a key
 * missing from the JSON leaves null.
 */
package com.garlenex.model.models.oblaDex

import com.google.gson.annotations.SerializedName

/**
 * JSON key "country" fills countryCode, while countryName is transient, so Gson skips it and
 * parsing leaves it null.
 */
data class GeocodeAddress(

    @field:SerializedName("latitude")
    val latitude: Double?,

    @field:SerializedName("longitude")
    val longitude: Double?,

    @field:SerializedName("address")
    val address: String?,

    @field:SerializedName("zip_code")
    val zipCode: String?,

    @field:SerializedName("city")
    val city: String?,

    @field:SerializedName("country")
    val countryCode: String?,

    @field:Transient
    val countryName: String? = null
)
