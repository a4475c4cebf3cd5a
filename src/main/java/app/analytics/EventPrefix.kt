/*
 * Holds the two strings track prepends to event values; action_ is the default.
 */
package app.analytics

sealed class EventPrefix(val value: String) {
    object ActionPrefix : EventPrefix("action_")
    object ShowPrefix : EventPrefix("show_")
}
