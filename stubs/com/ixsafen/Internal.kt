// Stand-in for the Ixsafen SDK's internal navigation (not served): screens, a navigator keeping a
// back stack in the holder, the schedulers and the fragment scope, as the restricted-document
// host view model and its Dagger module call them.
package com.ixsafen.android.sdk.capture.internal.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider

interface Screen : Parcelable {
    fun createFragment(): Fragment
}

class Navigator(private val holder: NavigationManagerHolder) {
    fun navigateTo(screen: Screen) {
        holder.backStack.add(screen)
    }

    /** Pops the screens above the given one; the stack is left as is if it is not there. */
    fun backTo(screen: Screen) {
        val index = holder.backStack.lastIndexOf(screen)
        if (index >= 0) while (holder.backStack.size > index + 1) holder.backStack.removeAt(holder.backStack.size - 1)
    }
}

class IxsafenNavigation(val schedulersProvider: SchedulersProvider) {
    val navigationManagerHolder = NavigationManagerHolder()
    val navigator = Navigator(navigationManagerHolder)
}
