/*
 * Composable section for one notification category, showing an uppercased title, a description and
 * one email switch stacked in a padded column. It keeps no state of its own: the switch shows
 * emailChecked and reports toggles through onEmailCheckedChanged, so the caller must pass back the
 * new value for the switch to move.
 */
package ui.preferences.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTextStyles
import app.theme.NeutralColors
import app.ui.components.TitledSwitch

@Composable
fun NotificationsGroup(
    title: String,
    description: String,
    emailChecked: Boolean,
    modifier: Modifier = Modifier,
    onEmailCheckedChanged: (Boolean) -> Unit
) {
    Column(
        modifier = modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title is uppercased; the description is shown as given.
        Text(
            title.uppercase(),
            color = NeutralColors.tone2,
            style = AppTextStyles.BodyTextStyles.bodyBold,
        )
        Text(
            description,
            modifier = Modifier.padding(top = 10.dp),
            color = NeutralColors.tone7,
            style = AppTextStyles.BodyTextStyles.bodyLarge
        )
        // The label comes from one fixed string resource, so every group shows the same switch
        // title.
        TitledSwitch(
            title = stringResource(id = R.string.profile_notification_preferences_email),
            modifier = Modifier.padding(top = 20.dp),
            checked = emailChecked,
            onCheckedChange = onEmailCheckedChanged
        )
    }
}
