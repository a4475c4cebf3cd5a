// Stand-in for the Ixsafen SDK's navigation holder (not served): the screens shown, in order.
package com.ixsafen.android.sdk.capture.internal.navigation.navigator

import com.ixsafen.android.sdk.capture.internal.navigation.Screen

class NavigationManagerHolder {
    val backStack = ArrayList<Screen>()
}
