/*
 * Renders one contact button for a problem action: the action's enabled flag picks a filled or
 * outlined blue style, and its subtype picks the label and icon. The click itself is handed
 * straight to the caller's onClick.
 */
package app.helpcenter.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.problem.ProblemAction
import app.problem.ProblemAction.ClientPhoneAction
import app.problem.ProblemAction.DrivePhoneAction
import app.problem.ProblemAction.PendingAction
import app.problem.ProblemAction.SupportPhoneAction
import app.problem.ProblemAction.UnspecifiedAction
import button.Button
import button.ButtonColor
import com.garlenex.R as Res

@Composable
fun ContactActionButton(action: ProblemAction, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The flag only changes the look: it is not passed to Button as an enabled state. So a
    // disabled action is drawn outlined but still receives onClick.
    val buttonColor = when (action.isEnabled) {
        true -> ButtonColor.FilledColor.BlueFilledColor
        false -> ButtonColor.OutlinedColor.BlueOutlinedColor
    }

    // Both `when` expressions below have no else branch, so they compile only while these five
    // `is` checks cover every ProblemAction subtype. A new subtype must be added to both.
    Button(
        text = when (action) {
            is ClientPhoneAction -> stringResource(Res.string.help_center_contact_actions_client_phone_number)
            is DrivePhoneAction -> stringResource(Res.string.help_center_contact_actions_drive_phone_number)
            is SupportPhoneAction -> stringResource(Res.string.help_center_contact_actions_support_phone_number)
            is UnspecifiedAction -> stringResource(Res.string.help_center_contact_actions_generic)
            is PendingAction -> stringResource(Res.string.help_center_contact_actions_pending_timer_message)
        },
        onClick = onClick,
        modifier = modifier,
        colors = buttonColor,
        iconRes = when (action) {
            is ClientPhoneAction,
            is DrivePhoneAction,
            is SupportPhoneAction -> Res.drawable.ic_call
            is UnspecifiedAction -> Res.drawable.ic_browser
            is PendingAction -> Res.drawable.ic_remoter
        }
    )
}
