/*
 * Lays out a full-width card with a tone4 background, 8 dp rounded corners and 16 dp padding: an
 * optional 20 dp icon beside a column holding the text and, when infoLinkText is given, an
 * underlined link under it.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.theme.NeutralColors

/** A tinted card with an optional icon, a text and an optional link that calls onClick. */
@Composable
fun InfoCard(
    text: String,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    infoLinkText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(NeutralColors.tone4, RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Without iconRes no icon is drawn, and the column starts at the card's padded edge with
        // no 10 dp gap before it.
        if (iconRes != null) {
            // A null content description marks the icon as decorative, so accessibility services
            // do not read it.
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = NeutralColors.tone3, modifier = Modifier.size(20.dp))
        }
        Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Text(text = text, color = NeutralColors.tone2, style = AppTextStyles.BodyTextStyles.bodyLarge)
            if (infoLinkText != null) {
                // With onClick null the clickable modifier is disabled, so the link text still
                // shows but taps do nothing.
                Text(
                    text = infoLinkText,
                    color = NeutralColors.tone3,
                    style = AppTextStyles.BodyTextStyles.bodyBold,
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
                )
            }
        }
    }
}
