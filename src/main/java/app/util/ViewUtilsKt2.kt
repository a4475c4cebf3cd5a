package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

fun Int.dpToPixels(): Int {
    // 160 dpi is the baseline; on a 480 dpi screen 10 gives 30.
    return (this * (Resources.getSystem().displayMetrics.densityDpi / 160f)).roundToInt()
}

fun Int.toHexColorString(): String {
    // Drops alpha and pads to six digits: 0xFF00FF00 gives "#00FF00".
    return String.format("#%06X", 0xFFFFFF and this)
}

fun Int.dpToPx(): Int {
    return (this * (Resources.getSystem().displayMetrics.densityDpi / 160f)).roundToInt()
}
