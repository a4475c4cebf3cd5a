/*
 * Describes a delivery client read from JSON: an optional nested Address plus id, names, telephone
 * and a mobile-phone flag, all nullable.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName as c_2

data class Client(

        @c_2("address")
        val address: Address?,
        @c_2("id")
        val id: String?,
        @c_2("first_name")
        val firstName: String?,
        @c_2("last_name")
        val lastName: String?,
        @c_2("telephone")
        val telephone: String?,
        @c_2("is_mobile_phone")
        val isMobilePhone: Boolean?
)
