/*
 * Tracks the profile validated event when the verification state is Unknown, and the profile
 * completed event when submission is possible. The caller's already flags decide whether each
 * event was sent before, and a true flag skips that event.
 */
package app.util

import android.content.Context
import app.analytics.Analytics
import app.analytics.EventName
import app.delivery3.DocumentsUiState
import app.delivery3.VerificationState

fun DocumentsUiState.logPendingEvents(
    context: Context,
    wrapper: Analytics,
    alreadyValidated: Boolean,
    alreadyCompleted: Boolean
) {
    if (state is VerificationState.Unknown && !alreadyValidated) {
        wrapper.track(context, EventName.ProfileValidated)
    }
    if (canSubmit && !alreadyCompleted) {
        wrapper.track(context, EventName.ProfileCompleted)
    }
}
