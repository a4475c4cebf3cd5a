/*
 * Holds nine fully opaque neutral tones and two aliases. Accent and outline reuse tone3 and tone8,
 * so changing those tones also changes both aliases.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object NeutralColors {
    val tone1 = Color(0xFF21264D)
    val tone2 = Color(0xFF1B3F92)
    val tone3 = Color(0xFF0066FF)
    val tone4 = Color(0xFFEAF2FF)
    val tone5 = Color(0xFFC0D8FE)
    val tone6 = Color(0xFF0250C6)
    val tone7 = Color(0xFF8092BB)
    val tone8 = Color(0xFFE2E7F3)
    val tone9 = Color(0xFF406ACB)
    val accent = tone3
    val outline = tone8
}
