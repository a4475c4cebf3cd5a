/*
 * Closed set of actions offered for a problem. Every action carries an enabled flag, and the three
 * phone variants also hold the number they use.
 */
package app.problem

sealed class ProblemAction(val isEnabled: Boolean) {

    class ClientPhoneAction(
        isEnabled: Boolean,
        val clientPhoneNumber: String
    ) : ProblemAction(isEnabled)

    class DrivePhoneAction(isEnabled: Boolean, val drivePhoneNumber: String) : ProblemAction(isEnabled)

    class SupportPhoneAction(isEnabled: Boolean, val garlenexPhoneNumber: String) : ProblemAction(isEnabled)

    class UnspecifiedAction(isEnabled: Boolean) : ProblemAction(isEnabled)

    class PendingAction(isEnabled: Boolean) : ProblemAction(isEnabled)

}
