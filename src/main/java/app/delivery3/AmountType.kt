package app.delivery3

import androidx.annotation.AttrRes

/**
 * amountColor is a theme attribute id, not a resolved color value.
 */
data class AmountType(val amount: String, @AttrRes val amountColor: Int)
