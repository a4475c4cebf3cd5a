/*
 * Renders the notification preferences screen from a NotificationsState. Content shows a
 * scrollable column with an optional info card, three push switches and two email groups, while
 * loading and error each fill the screen with one placeholder component. The screen keeps no state
 * of its own. Every switch mirrors a field of the Content snapshot and reports taps only through
 * its callback, so a switch moves only when the caller supplies a new state.
 */
package ui.preferences.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTextStyles
import app.theme.NeutralColors
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.InfoCard
import app.ui.components.TitledSwitch
import java.util.Locale

/**
 * Every default handler is an object whose invoke returns Unit. A caller that omits a parameter
 * gets a switch or link that does nothing when used. Because all the defaults are no-ops, which
 * default object is paired with which parameter makes no difference to behaviour.
 */
@Composable
fun NotificationsScreen(
    state: NotificationsState,
    onOblaDexPushChange: (Boolean) -> Unit = PushToggleDefault,
    onAroundMePushChange: (Boolean) -> Unit = NorviTixToggleDefault,
    onLastMinutePushChange: (Boolean) -> Unit = OblaDexPushToggleDefault,
    onAdvicesEmailsChange: (Boolean) -> Unit = AroundMeToggleDefault,
    onNewsEmailsChange: (Boolean) -> Unit = LastMinuteToggleDefault,
    onInfoAction: () -> Unit = NoOpAction
) {
    // Each of the three NotificationsState subtypes has its own branch, so a new subtype needs a
    // branch here too. In the Content branch, rememberScrollState keeps the scroll position across
    // recompositions.
    when (state) {
        is NotificationsState.Content -> Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Locale.ROOT makes the uppercased header independent of the device locale, so a
            // Turkish locale, for example, does not change how the letter i is uppercased.
            Text(
                text = stringResource(R.string.ADMIN_NEWSLETTER).uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp),
                color = NeutralColors.tone2,
                style = AppTextStyles.BodyTextStyles.bodyBold,
            )
            // At most one card is shown. Missing push permission takes priority, and the journey
            // card appears only when pushes are allowed but areNorviTixFilled is false. For
            // example, false/false shows only the permission card, while true/true shows no card.
            if (!state.arePushNotificationsEnabled) {
                // This card is the only caller of onInfoAction, so that callback can never fire
                // while push notifications are enabled.
                InfoCard(
                    text = stringResource(R.string.NEWSLETTER_PHONE_AUTHORISATION_ON),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp),
                    infoLinkText = stringResource(R.string.NEWSLETTER_PHONE_AUTHORISATION_HELP),
                    onClick = { onInfoAction() },
                )
            } else if (!state.areNorviTixFilled) {
                // Unlike the permission card, this card gets no link text or click handler.
                InfoCard(
                    text = stringResource(R.string.NEWSLETTER_FILL_IN_MY_JOURNEY),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp),
                )
            }
            // The regular-runs switch needs both push permission and areNorviTixFilled. For
            // example, with pushes on but areNorviTixFilled false, it keeps its stored checked
            // value but receives enabled = false, which matches the journey card shown above.
            TitledSwitch(
                title = stringResource(R.string.NEWSLETTER_PUSH_REGULAR_RUNS),
                modifier = Modifier.padding(20.dp),
                subtitle = stringResource(R.string.NEWS_PUSH_REGULAR_RUNS_ABSTRACT),
                checked = state.areOblaDexPushesEnabled,
                enabled = state.arePushNotificationsEnabled && state.areNorviTixFilled,
                onCheckedChange = onOblaDexPushChange,
            )
            // The around-me and last-minute switches depend only on push permission and ignore
            // areNorviTixFilled.
            TitledSwitch(
                title = stringResource(R.string.NEWSLETTER_PUSH_AROUND_ME),
                modifier = Modifier.padding(20.dp),
                subtitle = stringResource(R.string.NEWS_PUSH_AROUND_ME_ABSTRACT),
                checked = state.areAroundMePushesEnabled,
                enabled = state.arePushNotificationsEnabled,
                onCheckedChange = onAroundMePushChange,
            )
            // The checked value still reflects the stored preference even while enabled is false.
            TitledSwitch(
                title = stringResource(R.string.NEWSLETTER_PUSH_LATE_MINUTE),
                modifier = Modifier.padding(20.dp),
                subtitle = stringResource(R.string.NEWS_PUSH_LATE_MINUTE_ABSTRACT),
                checked = state.areLastMinutePushesEnabled,
                enabled = state.arePushNotificationsEnabled,
                onCheckedChange = onLastMinutePushChange,
            )
            // The email groups receive no enabled flag, so neither push permission nor
            // areNorviTixFilled affects them. A divider comes before each group.
            Divider(thickness = 1.dp, color = NeutralColors.tone8)
            NotificationsGroup(
                title = stringResource(R.string.NEWSLETTER_EMAIL_TRIP),
                description = stringResource(R.string.NEWSLETTER_EMAIL_TRIP_ABSTRACT),
                emailChecked = state.areAdvicesEmailsEnabled,
                onEmailCheckedChanged = onAdvicesEmailsChange,
            )
            Divider(thickness = 1.dp, color = NeutralColors.tone8)
            NotificationsGroup(
                title = stringResource(R.string.NEWSLETTER_ALERT_PASS),
                description = stringResource(R.string.NEWSLETTER_ALERT_PASS_ABSTRACT),
                emailChecked = state.areNewsEmailsEnabled,
                onEmailCheckedChanged = onNewsEmailsChange,
            )
        }
        // While loading, the whole screen shows the ErrorState component with the Loading string
        // in place of the column.
        NotificationsState.LoadingState -> ErrorState(
            text = stringResource(R.string.Loading),
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
        )
        // The error state passes only a full-size modifier to EmptyState.
        NotificationsState.ErrorState -> EmptyState(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
        )
    }
}
