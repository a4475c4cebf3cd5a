/*
 * Lists the message states a screen can be in as a sealed hierarchy, so a when over MessageState
 * can be exhaustive. Only the message resource is passed to Screen.TitledScreen, and it is null
 * for most states.
 */
package app.ui.state

import androidx.annotation.StringRes
import app.R
import app.coordinator.Screen

sealed class MessageState(
    @StringRes messageRes: Int? = null,
    dismissible: Boolean = true,
    blocking: Boolean = true,
    retryable: Boolean = true
) : Screen.TitledScreen(messageRes) {
    object Idle : MessageState(blocking = false)
    object Loading : MessageState(blocking = false)
    object Success : MessageState(blocking = false)
    object Empty : MessageState(blocking = false)

    /**
     * Only Flagged turns dismissible and retryable off; blocking keeps its default of true.
     */
    class Flagged(
        val enabled: Boolean = false
    ) : MessageState(
        R.string.flag_not_enabled,
        dismissible = false,
        retryable = false
    )

    object Submitting : MessageState(blocking = false)
    object GenericError : MessageState(R.string.generic_error_oops)
    /**
     * CodeError carries a code string but uses the same message resource as GenericError.
     */
    class CodeError(val code: String) : MessageState(R.string.generic_error_oops)
    object Cancelled : MessageState(blocking = false)
    object Closed : MessageState(blocking = false)
}
