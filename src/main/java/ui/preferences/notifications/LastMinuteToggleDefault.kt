/*
 * A (Boolean) -> Unit singleton whose invoke ignores its argument and does nothing.
 */
package ui.preferences.notifications

object LastMinuteToggleDefault: (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = Unit
    }
