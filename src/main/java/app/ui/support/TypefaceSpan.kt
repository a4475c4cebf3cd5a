package app.ui.support

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * MetricAffectingSpan can change attributes which affect the size of the text.
 */
class TypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    /**
     * Update the text paint object.
     */
    override fun updateDrawState(paint: TextPaint) {
        // A null typeface leaves the paint on the platform default.
        paint.typeface = typeface
    }

    /**
     * Update the text paint MeasureState object.
     */
    override fun updateMeasureState(paint: TextPaint) {
        // Measurement must use the same typeface as drawing, or line widths and wrapping drift
        // from what is drawn.
        paint.typeface = typeface
    }

}
