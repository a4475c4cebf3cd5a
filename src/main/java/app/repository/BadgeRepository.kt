/*
 * Keeps one in-memory pending-badge flag for the navigation dot, null until badges have been
 * checked once. It also reads and writes each badge's seen state per user through ConfigStore.
 * updateBadgeState does nothing when the secrets carry no user id.
 */
package app.repository

import android.content.Context
import app.prefs.ConfigStore
import com.garlenex.model.models.user.Secrets
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Badge state of the user: whether a badge is pending (the navigation dot) and, per badge, whether
 * it has been seen, kept in the global preferences.
 */
class BadgeRepository(
    val context: Context,
    private val configStore: ConfigStore
) {
    // Null until the badges have been checked once.
    private val pendingBadge = MutableStateFlow<Boolean?>(null)

    /**
     * badgeState and badgeFlag() return the same mutable flow, so any holder can set the pending
     * flag for every observer.
     */
    val badgeState: MutableStateFlow<Boolean?>
        get() = pendingBadge

    fun badgeFlag() = pendingBadge

    fun isBadgeHeld(badgeId: String, userId: String) = configStore.hasBadgeBeenAnimated(badgeId, userId)

    fun updateBadgeState(secrets: Secrets, badgeId: String, isAnimated: Boolean) {
        val userId = secrets.userId ?: return
        configStore.setBadgeAnimated(userId, badgeId, isAnimated)
    }
}
