/*
 * Wraps one nullable unbanned_date string read from JSON.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName as c_2

data class BannedDate(

    @c_2("unbanned_date")
    val unbannedDate: String? = null
)
