/*
 * Holds four fully opaque success tints as fixed ARGB constants.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object SuccessColors {
    val tint1 = Color(0xFF00CC5C)
    val tint2 = Color(0xFF3BB273)
    val tint3 = Color(0xFFB5F2D0)
    val tint4 = Color(0xFFF6FFED)
}
