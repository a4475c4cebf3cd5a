/*
 * Centres the given text, also centre-aligned line by line, in a box padded 20 dp on every side,
 * drawn in tone7 with the large body style.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.theme.NeutralColors

/** A single centred message in the space of the screen's content. */
@Composable
fun ErrorState(text: String, modifier: Modifier = Modifier) {
    // The padding is added after the caller's modifier, so it sits inside any size the caller
    // sets.
    Box(modifier = modifier.padding(20.dp), contentAlignment = Alignment.Center) {
        Text(text = text, color = NeutralColors.tone7, style = AppTextStyles.BodyTextStyles.bodyLarge, textAlign = TextAlign.Center)
    }
}
