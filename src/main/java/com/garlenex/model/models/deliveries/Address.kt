/*
 * Holds a delivery address read from JSON, with each property bound to its snake_case key by the
 * Gson SerializedName annotation.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so Address() builds an empty address and any key missing from
 * the input stays null.
 */
data class Address(

    @c_2("address")
    val address: String? = null,
    @c_2("short_address")
    val shortAddress: String? = null,
    @c_2("zip_code")
    val zipCode: String? = null,
    @c_2("city")
    val city: String? = null,
    @c_2("floor")
    val floor: Int? = null,
    @c_2("elevator")
    val elevator: Boolean? = null,
    @c_2("latitude")
    val latitude: Double? = null,
    @c_2("longitude")
    val longitude: Double? = null,
    @c_2("additional_info")
    val additionalInfo: String? = null,
    @c_2("digicode")
    val digicode: String? = null,
    @c_2("building_type")
    val buildingType:Int? = null
)
