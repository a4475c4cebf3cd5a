/*
 * Defines the app's typography as Compose TextStyle values, each built on AppFonts.fontFamily so
 * that its fontWeight selects the matching font file. The styles are grouped in nested objects for
 * headline and body text, and two extras sit at the top level. None of them sets color or line
 * height, so those fields come from whatever style or theme each one is merged with.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

object AppTextStyles {

    // ──── Headline ────
    object HeadlineTextStyles {
        val headline = TextStyle(
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp
        )
    }

    // ──── BodyText ────
    object BodyTextStyles {
        val bodyLarge = TextStyle(
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp
        )
        val bodySmall = TextStyle(
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp
        )
        val bodyBold = TextStyle(
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp
        )
        val labelSemiBold = TextStyle(
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp
        )
        val captionLight = TextStyle(
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Light,
            fontSize = 12.sp
        )
    }

    // ──── Estilos pequeños y extra ────
    val labelSmall = TextStyle(
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 10.sp
    )

    /**
     * This has the same weight and size as BodyTextStyles.bodyBold and differs only by the
     * underline.
     */
    val linkText = TextStyle(
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        textDecoration = TextDecoration.Underline
    )
}
