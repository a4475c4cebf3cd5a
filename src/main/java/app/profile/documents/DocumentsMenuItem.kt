/*
 * Holds one documents row: title, optional description and icon, tap action and, for the identity
 * row, an optional two-step timeline.
 */
package app.profile.documents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DocumentsMenuItem(
    @StringRes val titleRes: Int,
    var description: String? = null,
    @DrawableRes val iconRes: Int? = null,
    var action: () -> Unit,
    val showIdTimeline: Boolean = false,
    var timeLineItems : Pair<TimeLineItem, TimeLineItem>? = null
)
