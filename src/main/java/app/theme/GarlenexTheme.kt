/*
 * Wraps content in MaterialTheme. It copies the color scheme in effect at the call site and
 * overrides only primary, with NeutralColors.tone2, and onPrimary, with white.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun Theme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(
            primary = NeutralColors.tone2,
            onPrimary = Color.White,
        ),

        content = content
    )
}
