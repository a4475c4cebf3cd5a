/*
 * Color helpers: a luminance above 0.5 counts as light, and withAlpha scales a 0 to 1 fraction to
 * 0 to 255, so 0.1 becomes 25.
 */
package app.util

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils

fun @receiver:ColorInt Int.isLightColor() = ColorUtils.calculateLuminance(this) > 0.5

@ColorInt
fun @receiver:ColorInt Int.withAlpha(@FloatRange(from = 0.0, to = 1.0) alphaProgress: Float): Int =
    ColorUtils.setAlphaComponent(this, (255 * alphaProgress).toInt())
