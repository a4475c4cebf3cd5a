/*
 * Paints a solid-colour band behind each line it spans, sized from the measured line text and
 * centred on the canvas width rather than on the given left and right bounds.
 */
package app.ui.support

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineBackgroundSpan
import kotlin.math.roundToInt

/**
 * Draws a background rectangle horizontally centered on the line's text, widened by [padding] on each side.
 */
class PaddedBackgroundSpan(private val color: Int, private val padding: Int) : LineBackgroundSpan {
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        val rect = Rect()
        // Example: on a 400-wide canvas, text 101.4 wide rounds to 101, so left is 149 minus
        // padding and right (next lines) is 250 plus padding.
        rect.left = (canvas.width.toFloat() / 2f - paint.measureText(text, start, end).roundToInt() / 2f).toInt() - padding
        rect.top = top
        rect.right = ((canvas.width / 2) + (paint.measureText(text, start, end).roundToInt() / 2)) + padding
        rect.bottom = bottom
        val paintColor = paint.color
        paint.color = color
        canvas.drawRect(rect, paint)
        paint.color = paintColor
    }
}
