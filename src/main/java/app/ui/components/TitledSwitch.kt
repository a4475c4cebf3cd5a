/*
 * Renders a full-width row with a bold title, an optional subtitle and a switch, where a tap
 * anywhere on the row toggles the value. The row does the click handling and shares its
 * interaction source with the Switch, whose own callback is null, so the switch only shows the
 * `checked` value it is given. When `enabled` is false, the whole row drops to half opacity and
 * ignores taps.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles.BodyTextStyles
import app.theme.NeutralColors

@Composable
fun TitledSwitch(title: String, modifier: Modifier = Modifier, subtitle: String? = null, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean = true) {
    // Remembered so the same source lasts across recompositions, and shared with the Switch so
    // presses on the row can drive the switch's own press visuals.
    val interactionSource = remember { MutableInteractionSource() }

    // The row, not the switch, handles taps: it has no ripple, is announced as a switch, and
    // reports the inverse of `checked`. With a null `onCheckedChange`, the row stays clickable but
    // a tap changes nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onClick = {
                    onCheckedChange?.invoke(!checked)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weight makes the text column take all the width the switch leaves, so the switch
        // stays at the end; the padding keeps a 20dp gap between the text and the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = NeutralColors.tone1,
                style = BodyTextStyles.bodyBold
            )
            // Only a null subtitle drops the second line; an empty string still adds an empty
            // Text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = NeutralColors.tone1,
                    style = BodyTextStyles.bodyLarge
                )
            }
        }
        // A null `onCheckedChange` leaves the switch with no toggle of its own, so every change
        // goes through the row's click.
        Switch(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled,
            interactionSource = interactionSource
        )
    }
}
