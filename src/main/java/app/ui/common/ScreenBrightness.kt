/*
 * Reads and sets the activity window's brightness. The setter reassigns the attributes so the
 * window applies the change.
 */
package app.ui.common

import androidx.fragment.app.Fragment

fun Fragment.getScreenBrightness(): Float {
    return requireActivity().window.attributes.screenBrightness
}

fun Fragment.setScreenBrightness(screenBrightness: Float) {
    val attrs = requireActivity().window.attributes
    attrs.screenBrightness = screenBrightness
    requireActivity().window.attributes = attrs
}
