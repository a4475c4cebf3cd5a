/*
 * Gson-mapped invitation that carries only the shopper's first name, read from
 * "shopper_first_name".
 */
package com.garlenex.model.models.user

import com.google.gson.annotations.SerializedName

data class Invitation(
    @field:SerializedName("shopper_first_name")
    val shopperFirstName: String
)
