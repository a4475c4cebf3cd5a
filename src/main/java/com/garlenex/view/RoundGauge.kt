/*
 * Draws a circular progress ring with a centered "value/total" text label. Setting value or total
 * rewrites the label and invalidates the view, and onDraw then paints a full background circle
 * plus a foreground arc whose sweep is the value/total share of 360 degrees. Both ring paints are
 * lazy copies of one shared stroke paint, so they share its width, style and anti-aliasing.
 */
package com.garlenex.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.util.dpToPixels
import app.util.getThemeColor
import com.garlenex.R
import kotlin.properties.Delegates

class RoundGauge @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1,
) : FrameLayout(ctx, attrs, defStyle) {

    /**
     * lazy accepts the factory object directly because it implements () -> Paint; the two paints
     * below copy it with Paint(baseGaugePaint) and change only color or cap.
     */
    private val baseGaugePaint by lazy(BaseGaugePaintFactory)
    private val foregroundGaugePaint by lazy {
        Paint(baseGaugePaint).apply {
            color = ctx.getThemeColor(zendesk.chat.R.attr.colorPrimary)
            strokeCap = Paint.Cap.ROUND
        }
    }
    private val backgroundGaugePaint by lazy {
        Paint(baseGaugePaint).apply {
            color = ctx.getColor(R.color.color_background_190)
        }
    }
    private val textView by lazy(GaugeLabelFactory(ctx))

    /**
     * Both delegates are declared above init, so they exist when init calls updateLabel;
     * observable reacts only to later assignments, which is why init calls updateLabel itself.
     * Values are truncated for the label, so value 2.9f with total 3f shows "2/3".
     */
    var value by Delegates.observable(1f) { _, _, _ -> updateLabel() }
    var total by Delegates.observable(3f) { _, _, _ -> updateLabel() }

    init {
        // A ViewGroup skips onDraw by default; without this the ring would never paint.
        setWillNotDraw(false)

        addView(
            textView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            },
        )

        updateLabel()
    }

    @SuppressLint("SetTextI18n")
    fun updateLabel() {
        textView.text = "${value.toInt()}/${total.toInt()}"
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        // Fraction of a full turn: value 1 and total 3 give 0.333, a 120-degree sweep.
        val angle = value / total
        val width: Float = canvas.width.toFloat()
        val height: Float = canvas.height.toFloat()
        val p = 5.dpToPixels()
        val left = width / 2f
        val top = height / 2f
        // inset by half the stroke width (integer division) so the stroke stays inside the view
        canvas.drawCircle(left, top, left - p / 2, backgroundGaugePaint)
        // progress arc starts at the top and runs clockwise
        canvas.drawArc(0f + p / 2, top - left + p / 2, width - p / 2, top + left - p / 2, 270f, 360f * angle, false, foregroundGaugePaint)
    }

    private object BaseGaugePaintFactory : () -> Paint {
        override fun invoke() = Paint().apply {
            strokeWidth = 5.dpToPixels().toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private class GaugeLabelFactory(private val ctx: Context) : () -> TextView {
        override fun invoke() = TextView(ctx).apply {
            textSize = 12f
            typeface = ResourcesCompat.getFont(ctx, R.font.source_sans_pro_bold)
            setTextColor(ctx.getThemeColor(zendesk.chat.R.attr.colorPrimary))
        }
    }

    companion object
}
