/*
 * Describes one profile menu card: its text, icon and theme color resources, its count texts and
 * the action to run when it is tapped.
 */
package app.profile

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CardMenu(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @AttrRes val backgroundColor: Int,
    @DrawableRes val backgroundIcon: Int,
    val onItemClick: () -> Unit,
    val count: String,
    val countAll: String? = null,
)
