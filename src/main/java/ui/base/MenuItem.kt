/*
 * Describes one menu entry: a required title resource, an optional image and texts, and a click
 * action.
 */
package ui.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuItem(
    @StringRes val title: Int,
    @DrawableRes val image: Int? = null,
    val description: String? = null,
    val label: String? = null,
    val onItemClick: () -> Unit
)
