/*
 * Names four menu display states as parcelable singletons that can be stored in a Bundle.
 */
package ui.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MenuState : Parcelable {
    @Parcelize
    object Open : MenuState()

    @Parcelize
    object Closed : MenuState()

    @Parcelize
    object Collapsed : MenuState()

    @Parcelize
    object Expanded : MenuState()
}
