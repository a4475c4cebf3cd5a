/*
 * Lists the menu destinations as parcelable singletons, so a route fits in a Bundle; because the
 * class is sealed, when-expressions over it stay exhaustive.
 */
package ui.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MenuRoute : Parcelable {
    @Parcelize
    object Feedback : MenuRoute()

    @Parcelize
    object Support2 : MenuRoute()

    @Parcelize
    object Help : MenuRoute()

    @Parcelize
    object Profile : MenuRoute()

    @Parcelize
    object Settings2: MenuRoute()

    @Parcelize
    object Home: MenuRoute()
}
