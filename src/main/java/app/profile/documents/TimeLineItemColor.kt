package app.profile.documents

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The look of one timeline step: the line drawn beside it, its status icon and its text colour.
 */
data class TimeLineItemColor(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
)
