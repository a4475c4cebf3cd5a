/*
 * Carries a delivery availability response: whether the area is covered, the opening and
 * last-booked values as raw strings, and the list of Delivery entries.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName as c_2

data class AvailableDeliveries(
        @c_2("is_covered_area")
        val isCoveredArea: Boolean?,
        @c_2("opening_date")
        val openingDate: String?,
        @c_2("last_delivery_booked_drive")
        val lastDeliveryBookedDrive: String?,
        @c_2("last_delivery_booked_date")
        val lastDeliveryBookedDate: String?,
        @c_2("deliveries")
        val deliveries: List<Delivery>?
)
