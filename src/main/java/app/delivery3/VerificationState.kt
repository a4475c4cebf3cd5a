/*
 * The four outcomes of the document check that DocumentsUiState.state computes.
 */
package app.delivery3

sealed class VerificationState {
    object Pending: VerificationState()
    object Ready: VerificationState()
    object Blocked: VerificationState() // missing or refused data
    object Unknown: VerificationState()
}
