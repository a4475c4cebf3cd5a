/*
 * Models the screen as loading, error, or a Content snapshot holding the push permission flag, the
 * journey flag and one flag per notification preference.
 */
package ui.preferences.notifications

sealed class NotificationsState {

    data class Content(
        val arePushNotificationsEnabled: Boolean,
        val areNorviTixFilled: Boolean,
        val areOblaDexPushesEnabled: Boolean,
        val areAroundMePushesEnabled: Boolean,
        val areLastMinutePushesEnabled: Boolean,
        val areAdvicesEmailsEnabled: Boolean,
        val areNewsEmailsEnabled: Boolean,
    ) : NotificationsState()

    object LoadingState : NotificationsState()

    object ErrorState : NotificationsState()
}
