/*
 * Builds a circular icon bitmap and tints drawables.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat
import com.garlenex.R

/**
 * Draws a filled circle of 40 converted units in colorSecondaryContainer and centres the 20-unit
 * icon on it: (40 − 20) / 2 = 10, so the icon spans 10 to 30 on both axes. The passed drawable's
 * bounds are changed. A null drawable gives the plain circle.
 */
fun createCircularIcon(drawable: Drawable?, context: Context): Drawable {
    val size = 40.dpToPx()
    val iconSize = 20.dpToPx()

    // Create bitmap with transparent background
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val paint = Paint().apply {
        color = context.getThemeColor(R.attr.colorSecondaryContainer)
        isAntiAlias = true
    }

    // Draw circle
    val radius = size / 2f
    canvas.drawCircle(radius, radius, radius, paint)

    // Draw drawable if present
    drawable?.let { dr ->
        val drawableLeft = (size - iconSize) / 2
        val drawableTop = (size - iconSize) / 2
        val drawableRight = drawableLeft + iconSize
        val drawableBottom = drawableTop + iconSize

        dr.setBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
        dr.draw(canvas)
    }

    return BitmapDrawable(context.resources, bitmap)
}

fun Drawable.tintDrawable(color: Int): Drawable {
    // mutate() keeps the tint from reaching other drawables that share the same constant state.
    DrawableCompat.setTint(DrawableCompat.wrap(mutate()), color)
    return this
}
