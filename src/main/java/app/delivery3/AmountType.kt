package app.delivery3

import androidx.annotation.AttrRes

/**
 * color is a theme attribute id, not a resolved color value.
 */
data class AmountType(val text: String, @AttrRes val color: Int)
