/*
 * Builds one Compose font family from bundled Nunito resources. It pairs each of seven weights
 * with a normal file and an italic file, so text styles can pick a weight and slant just by
 * setting attributes.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.garlenex.core_ui.R

object AppFonts {
    /**
     * Fourteen entries cover seven weights in two styles. The font ids come from the imported R
     * class, so each named file must exist in that module's res/font folder.
     */
    val fontFamily = FontFamily(
        Font(R.font.nunito_extra_light, FontWeight.ExtraLight, FontStyle.Normal),
        Font(R.font.nunito_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.nunito_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.nunito_semi_bold, FontWeight.SemiBold, FontStyle.Normal),
        Font(R.font.nunito_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.nunito_extra_bold, FontWeight.ExtraBold, FontStyle.Normal),
        Font(R.font.nunito_black, FontWeight.Black, FontStyle.Normal),

        // Variantes itálicas
        Font(R.font.nunito_extra_light_italic, FontWeight.ExtraLight, FontStyle.Italic),
        Font(R.font.nunito_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.nunito_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.nunito_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
        Font(R.font.nunito_bold_italic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.nunito_extra_bold_italic, FontWeight.ExtraBold, FontStyle.Italic),
        Font(R.font.nunito_black_italic, FontWeight.Black, FontStyle.Italic)
    )
}
