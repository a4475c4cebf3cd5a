/*
 * Holds six fully opaque danger colors as fixed ARGB constants, independent of the Material color
 * scheme.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ErrorColors {
    val danger1 = Color(0xFF9B3931)
    val danger2 = Color(0xFFC2544C)
    val danger3 = Color(0xFFEF7C6A)
    val danger4 = Color(0xFFD8614E)
    val danger5 = Color(0xFFFBDAD5)
    val danger6 = Color(0xFFFFEDEA)
}
