/*
 * Holds one card's text and image resources, an optional analytics event and tint attribute, and
 * its click action.
 */
package ui.base

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics.EventName

data class CardItem(
    @StringRes val name: Int,
    @DrawableRes var image: Int,
    val analyticsAction: EventName? = null,
    @AttrRes val imageColor: Int? = null,
    val onItemClick: () -> Unit
)
