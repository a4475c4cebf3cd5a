// Stand-in for play-services-maps' UiSettings as the app calls it (shortened setters a, b, c, e,
// each switching one map control): keeps the state of each control.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    val enabled = HashMap<Char, Boolean>()

    fun a(on: Boolean) { enabled['a'] = on }
    fun b(on: Boolean) { enabled['b'] = on }
    fun c(on: Boolean) { enabled['c'] = on }
    fun e(on: Boolean) { enabled['e'] = on }
}
