/*
 * Holds a string-resource title, a checked flag and a click callback.
 */
package ui.search.map

import androidx.annotation.StringRes

data class ProfileCompletion(
    @StringRes val title: Int,
    val isChecked: Boolean,
    val onClick: () -> Unit
)
