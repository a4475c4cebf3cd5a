// Stand-in for the shape given to the tooltip builder's icon (shortened rj.b_2; library not
// identified, not served): `rj.b_2().l(width, height)` = an oval of that size in pixels.
package rj

import android.graphics.drawable.GradientDrawable

class b_2 {
    var width = 0f
        private set
    var height = 0f
        private set

    fun l(width: Float, height: Float): b_2 = apply {
        this.width = width
        this.height = height
    }

    internal fun drawable(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setSize(width.toInt(), height.toInt())
    }
}
