/*
 * Holds four fully opaque secondary accent colors as fixed ARGB constants.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object SecondaryColors {
    val accentLight = Color(0xFF6364F3)
    val accent = Color(0xFF8696F8)
    val accentDark = Color(0xFFCBD2FC)
    val accentPale = Color(0xFFE7EAFF)
}
