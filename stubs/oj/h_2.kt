// Stand-in for a tooltip and its builder (shortened oj.h_2 and oj.h_2.g_2; library not
// identified, not served), with the builder's setters as the app calls them:
// g0(anchor view), W(title), a0(text), X/c0(title/text typeface), b0(text colour),
// P(surface colour, used for the icon and as background when none is set), S(background colour),
// U(elevation), i0/T(icon width/height), Z(icon shape), h0(title max lines),
// R(dismiss on click), Q(dismiss on touch outside).
// A tooltip shows in a popup window under its anchor view.
package oj

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class h_2 private constructor(private val spec: g_2) {
    private var popup: PopupWindow? = null

    /** Shows the tooltip under its anchor; [onDismiss] runs when it goes away (at once if it can't show). */
    internal fun show(onDismiss: () -> Unit) {
        val anchor = spec.anchor
        if (anchor == null || !anchor.isAttachedToWindow) return onDismiss()
        val context = spec.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(spec.backgroundColor ?: spec.surfaceColor)
                cornerRadius = padding / 2f
            }
            elevation = spec.elevation
        }
        spec.iconShape?.let { shape ->
            content.addView(View(context).apply { background = shape.drawable(spec.surfaceColor) },
                LinearLayout.LayoutParams(spec.iconWidth.toInt(), spec.iconHeight.toInt()))
        }
        spec.title?.let { title ->
            content.addView(TextView(context).apply {
                text = title
                typeface = spec.titleTypeface
                spec.textColor?.let(::setTextColor)
                maxLines = spec.titleLines
            })
        }
        spec.text?.let { text ->
            content.addView(TextView(context).apply {
                this.text = text
                typeface = spec.textTypeface
                spec.textColor?.let(::setTextColor)
            })
        }
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, spec.dismissOnOutside)
        window.isOutsideTouchable = spec.dismissOnOutside
        window.elevation = spec.elevation
        window.setOnDismissListener {
            popup = null
            onDismiss()
        }
        if (spec.dismissOnClick) content.setOnClickListener { window.dismiss() }
        popup = window
        window.showAsDropDown(anchor)
    }

    internal fun dismiss() {
        popup?.dismiss()
    }

    class g_2(internal val context: Context) {
        internal var anchor: View? = null
        internal var title: String? = null
        internal var text: String? = null
        internal var titleTypeface: Typeface? = null
        internal var textTypeface: Typeface? = null
        internal var textColor: Int? = null
        internal var surfaceColor = 0xffffffff.toInt()
        internal var backgroundColor: Int? = null
        internal var elevation = 0f
        internal var iconWidth = 0f
        internal var iconHeight = 0f
        internal var iconShape: rj.b_2? = null
        internal var titleLines = Int.MAX_VALUE
        internal var dismissOnClick = false
        internal var dismissOnOutside = false

        fun g0(anchor: View): g_2 = apply { this.anchor = anchor }
        fun W(title: String): g_2 = apply { this.title = title }
        fun a0(text: String): g_2 = apply { this.text = text }
        fun X(typeface: Typeface?): g_2 = apply { titleTypeface = typeface }
        fun c0(typeface: Typeface?): g_2 = apply { textTypeface = typeface }
        fun b0(color: Int): g_2 = apply { textColor = color }
        fun P(color: Int): g_2 = apply { surfaceColor = color }
        fun S(color: Int): g_2 = apply { backgroundColor = color }
        fun U(elevation: Float): g_2 = apply { this.elevation = elevation }
        fun i0(width: Float): g_2 = apply { iconWidth = width }
        fun T(height: Float): g_2 = apply { iconHeight = height }
        fun Z(shape: rj.b_2): g_2 = apply { iconShape = shape }
        fun h0(lines: Int): g_2 = apply { titleLines = lines }
        fun R(dismiss: Boolean): g_2 = apply { dismissOnClick = dismiss }
        fun Q(dismiss: Boolean): g_2 = apply { dismissOnOutside = dismiss }

        internal fun build() = h_2(this)
    }
}
