/*
 * A () -> Unit singleton that does nothing; NotificationsScreen uses it as the default for
 * onInfoAction.
 */
package ui.preferences.notifications

object NoOpAction: () -> Unit {
        override fun invoke() = Unit
    }
