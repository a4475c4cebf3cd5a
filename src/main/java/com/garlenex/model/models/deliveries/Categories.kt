package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName as c_2

/**
 * A null norviTix is distinct from false, so don't treat a missing value as "no".
 */
data class Categories(

        @c_2("regular_trip")
        val norviTix: Boolean?
)
