package com.garlenex.model.models.deliveries

import u6.c_2

/**
 * The date stays a raw string and is never parsed here. It defaults to null.
 */
data class BannedDate(

    @c_2("unbanned_date")
    val unbannedDate: String? = null
)
