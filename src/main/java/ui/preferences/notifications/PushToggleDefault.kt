/*
 * A (Boolean) -> Unit singleton whose invoke ignores its argument and does nothing.
 */
package ui.preferences.notifications

object PushToggleDefault: (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = Unit
    }
