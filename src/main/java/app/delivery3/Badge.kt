package app.delivery3

import android.app.Application
import app.analytics.EventName
import com.garlenex.model.models.badge.Badge as BadgeModel

/**
 * One badge of the user, with its display values from the badges table. Completed means the user
 * has earned it; granted means it has been shown as earned, so a completed badge not yet granted
 * is new.
 */
class Badge(application: Application, badge: BadgeModel) {
    enum class BadgeKind {
        WELCOME,
        DELIVERY_DONE_COUNT_1,
        PROFILE_VALIDATED,
        REFERRAL_COUNT_1,
        REFERRAL_COUNT_2,
        REFERRAL_COUNT_3,
        REFERRAL_COUNT_4,
        REFERRAL_COUNT_5,
        REGULAR_TRIPS_COUNT_1,
        REGULAR_TRIPS_COUNT_3,
        REGULAR_TRIPS_COUNT_6
    }

    val id: String = badge.id
    val kind: BadgeKind? = BadgeKind.entries.firstOrNull { it.name == id }
    private val values: BadgeValues? = badges.firstOrNull { it.enumId == kind }
    private var completed = false
    private var granted = false
    var selected = false

    val title: String = values?.let { application.getString(it.title) }.orEmpty()
    private val lockedDescription: String = values?.let { application.getString(it.description) }.orEmpty()
    private val unlockedDescription: String = values?.let { application.getString(it.unlockedDescription) }.orEmpty()
    val iconRes: Int = values?.icon ?: 0
    val unlockedIconRes: Int = values?.unlockedIcon ?: 0
    val eventName: EventName? = values?.analyticsAction

    val isUnlocked: Boolean
        get() = completed
    val isNew: Boolean
        get() = completed && !granted
    val shown: Boolean
        get() = completed
    val imageRes: Int
        get() = if (completed) unlockedIconRes else iconRes
    val description: String
        get() = if (completed) unlockedDescription else lockedDescription

    fun isPending(): Boolean = isNew

    fun setCompleted(isCompleted: Boolean) {
        completed = isCompleted
    }

    fun setGranted(isGranted: Boolean) {
        granted = isGranted
    }
}
