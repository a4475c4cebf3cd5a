// Stand-in for the Ixsafen SDK's schedulers (not served), handed to IxsafenNavigation.
package com.ixsafen.android.sdk.capture.internal.util

import io.reactivex.rxjava3.schedulers.Schedulers

class SchedulersProvider {
    val io = Schedulers.io()
}
