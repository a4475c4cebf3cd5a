/*
 * Gson-mapped named record whose start and end addresses are each parsed as a nested
 * GeocodeAddress.
 */
package com.garlenex.model.models.oblaDex

import com.google.gson.annotations.SerializedName

/**
 * departureHour and returnHour stay raw strings, and nothing here checks their time format.
 */
data class NorviTix(

    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("start_address")
    val startAddress: GeocodeAddress?,

    @field:SerializedName("end_address")
    val endAddress: GeocodeAddress?,

    @field:SerializedName("departure_hour")
    val departureHour: String? = null,

    @field:SerializedName("return_hour")
    val returnHour: String? = null
)
