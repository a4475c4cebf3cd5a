package app.delivery3

import android.content.Context
import app.analytics.EventName

/**
 * One badge of the user, with its display values from the badges table. Completed means the user
 * has earned it; granted means it has been shown as earned, so a completed badge not yet granted
 * is new.
 */
class Badge(context: Context, values: BadgeValues) {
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

    val kind: BadgeKind = values.enumId
    /**
     * The id is the constant's name, for example "REFERRAL_COUNT_2", so renaming a constant
     * changes the id.
     */
    val id: String = kind.name
    private var completed = false
    private var granted = false
    var selected = false

    /**
     * The strings are resolved once, here, in the context's locale at construction time.
     */
    val title: String = context.getString(values.title)
    private val lockedDescription: String = context.getString(values.description)
    private val unlockedDescription: String = context.getString(values.unlockedDescription)
    val iconRes: Int = values.icon
    val unlockedIconRes: Int = values.unlockedIcon
    val eventName: EventName? = values.analyticsAction

    /**
     * isUnlocked, shown, imageRes and description all depend on completed alone.
     */
    val isUnlocked: Boolean
        get() = completed
    /**
     * Setting it to false marks the badge as granted (seen as earned).
     */
    var isNew: Boolean
        get() = completed && !granted
        set(value) {
            // Only granted changes. A badge that is not completed never reads as new, whatever is
            // set.
            granted = !value
        }
    val shown: Boolean
        get() = completed
    val imageRes: Int
        get() = if (completed) unlockedIconRes else iconRes
    val description: String
        get() = if (completed) unlockedDescription else lockedDescription

    /**
     * Same value as isNew.
     */
    fun isPending(): Boolean = isNew

    fun setCompleted(isCompleted: Boolean) {
        completed = isCompleted
    }

    fun setGranted(isGranted: Boolean) {
        granted = isGranted
    }
}
