/*
 * Holds three brand colors as fully opaque, fixed ARGB constants.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object BrandColors {
    val primaryLight = Color(0xFFDF4C4C)
    val secondary = Color(0xFF55AD4B)
    val primary = Color(0xFFFAAD14)
}
