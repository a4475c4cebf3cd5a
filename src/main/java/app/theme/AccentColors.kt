/*
 * Holds six fully opaque alert colors as Compose ARGB constants; the leading FF byte sets full
 * alpha.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AccentColors {
    val alert1 = Color(0xFFFFA300)
    val alert2 = Color(0xFFFADB14)
    val alert3 = Color(0xFFFFCF78)
    val alert4 = Color(0xFFFFEAC1)
    val alert5 = Color(0xFFFFFBE6)
    val alert6 = Color(0xFFFDFAF3)
}
