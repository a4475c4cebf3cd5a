/*
 * Immutable checklist entry; the adapter swaps in copies on selection change.
 */
package app.checklist

data class Item(
    val id: String,
    val name: String,
    val description: String,
    val checked: Boolean = false,
    val enabled: Boolean = true,
    val elevated: Boolean = false
)
