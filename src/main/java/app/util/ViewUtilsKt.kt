/*
 * Android view, window and text helpers. The bar color functions use the insets controller on API
 * 30 and later and WindowCompat below that, and pick light or dark icons from the color's
 * luminance. validatePassword returns a validity flag and a description in which met rules are
 * wrapped in HTML tags, which fromHtmlCompat can render. The keyboard listener from
 * setSoftKeyboardListener is meant to be passed back to removeGlobalLayoutListener. The remaining
 * helpers set backgrounds, visibility, editability, snackbars, date text and dp conversions.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.snackbar.Snackbar
import com.garlenex.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
fun setNavigationBarColorCompat(window: Window, @ColorInt color: Int) {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            window.navigationBarColor = color
            // A light color gets dark icons by setting the light-bars flag, and the mask limits
            // the change to the navigation bar.
            if (color.isLightColor()) {
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            } else {
                // A value of 0 under the same mask clears only that flag, which gives light icons
                // on a dark bar.
                window.insetsController?.also { controller ->
                    controller.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }
            }
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            // System bar backgrounds must be drawn for navigationBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = color
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
                color.isLightColor()
        }

        else -> {
            // Before API 26 only the color is set; the icon appearance is left unchanged.
            window.navigationBarColor = color
        }
    }
}

@Suppress("DEPRECATION")
fun setStatusBarColorCompat(window: Window, @ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.also { controller ->
            val flag =
                if (color.isLightColor()) {
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                } else {
                    0
                }
            controller.setSystemBarsAppearance(
                flag,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    } else {
        // Below API 30, WindowCompat applies the light status bar appearance.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            color.isLightColor()
    }
    window.statusBarColor = color
}

fun fromHtmlCompat(message: String): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // FROM_HTML_MODE_LEGACY keeps the parsing behavior of the one-argument call on API 24 and
        // later.
        Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(message)
    }
}


fun DatePicker.initDatePicker(date: Date, block: () -> Unit = {}) {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar.MONTH is zero-based, which is what init expects. block runs on every date change
    // and ignores the chosen values.
    this.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { _, _, _, _ -> block() }
}

fun CharSequence.validatePassword(
    ctx: Context,
    @ColorInt color: Int,
    showColors: Boolean = false
): Pair<Boolean, String> {
    val ruleLength = ctx.getString(R.string.ruleLength)
    val ruleUpperCase = ctx.getString(R.string.ruleUpperCase)
    val ruleLowerCase = ctx.getString(R.string.ruleLowerCase)
    val ruleDigit = ctx.getString(R.string.ruleDigit)
    val ruleSpecial = ctx.getString(R.string.ruleSpecial)

    // This matches any text of at least eight characters; Abc12345 passes and Abc1234 fails.
    val isValidLength = this.matches(Regex(".*(.){8,}.*"))
    val isValidUpperCase = this.matches(Regex(".*[A-Z].*"))
    val isValidLowerCase = this.matches(Regex(".*[a-z].*"))
    val isValidDigit = this.matches(Regex(".*[0-9].*"))
    // \W matches any non-word character, so a space counts as a symbol but an underscore does not.
    val isValidSymbols = this.matches(Regex(".*\\W.*"))

    // The order here must match the order of the flag array below, because the two are paired by
    // index.
    val rules: MutableList<String> = arrayOf(
        ruleLength, ruleUpperCase,
        ruleLowerCase, ruleDigit,
        ruleSpecial
    ).toMutableList()
    // Strike through for valid conditions
    arrayOf(
        isValidLength, isValidUpperCase, isValidLowerCase,
        isValidDigit, isValidSymbols
    )
        .forEachIndexed { index, b -> if (b) rules[index] = rules[index].strikeWithColor(color, showColors) }
    // This is true only when all five flags hold.
    val isValidPassword = !arrayOf(
        isValidLength, isValidUpperCase, isValidLowerCase,
        isValidDigit, isValidSymbols
    ).any { !it }
    // Met rules appear wrapped in strike, bold and font tags, while unmet rules stay as plain
    // text.
    val inputDescription = ctx.getString(R.string.inputDescription) +
        ", ${rules[0]}, ${rules[1]}, ${rules[2]}, ${rules[3]}, ${rules[4]}."
    return Pair(isValidPassword, inputDescription)
}

fun ViewGroup.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

fun View.setShadowBackground(
    @ColorInt backgroundColor: Int = Color.WHITE,
    @ColorInt shadowColor: Int,
    shadowRadius: Int = 40.dpToPx()
) {
    val drawable = MaterialShapeDrawable()
    drawable.setFillColor(ColorStateList.valueOf(backgroundColor))
    // The shadow uses 10 percent alpha; for example, 0xFF000000 becomes 0x19000000.
    drawable.setShadowColor(shadowColor.withAlpha(0.1f))
    drawable.setShadowRadius(shadowRadius)
    // ALWAYS mode makes the drawable render its own shadow on every API level instead of relying
    // on elevation.
    drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
    background = drawable
}

/** A flat rounded background filled with [color]. */
fun View.applyShapeBackground(@ColorInt color: Int, cornerRadius: Int = 8.dpToPx()) {
    background = MaterialShapeDrawable().apply {
        setFillColor(ColorStateList.valueOf(color))
        // The corner size is in pixels; for example, 8 dp at 320 dpi gives 16.
        setCornerSize(cornerRadius.toFloat())
    }
}

fun setEnabledAndClickable(view: View, isEnabled: Boolean) {
    view.isClickable = isEnabled
    view.isEnabled = isEnabled
}

fun Collection<EditText?>.setEditTextsEditable(editable: Boolean = true) {
    val isBlocked = editable
    forEach {
        // Null entries in the collection are skipped.
        it?.apply {
            this.isFocusable = !isBlocked
            isFocusableInTouchMode = !isBlocked
            clearFocus()
            isCursorVisible = !isBlocked
        }
    }
}

fun View.toggleVisibility(
    makeVisible: Boolean = !this.isVisible,
    invisibilityModeIfHidden: Int = View.GONE
) {
    // By default this flips the current state. INVISIBLE counts as not visible, so it becomes
    // VISIBLE, and hiding uses GONE unless another mode is passed.
    this.visibility = if (makeVisible) View.VISIBLE else invisibilityModeIfHidden
}

fun ViewGroup.setSoftKeyboardListener(block: (Boolean) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
    // showing lives in the closure, so block fires only when the state changes, not on every
    // layout pass.
    var showing = false
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        this.getWindowVisibleDisplayFrame(r)
        val screenHeight = this.rootView.height
        val keypadHeight = screenHeight - r.bottom
        // Hidden space of more than 15 percent of the root height counts as the keyboard; for
        // example, a 2000 px root with a frame bottom at 1200 gives 800, which is over 300, so the
        // keyboard counts as showing.
        if (keypadHeight > screenHeight * 0.15) {
            if (!showing) {
                showing = true
                block(showing)
            }
        } else {
            if (showing) {
                showing = false
                block(showing)
            }
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    // The same listener instance is returned so that the caller can remove it later.
    return listener
}

fun View.showSnackbar(description: String) {
    Snackbar
        .make(this, description, Snackbar.LENGTH_LONG)
        .setBackgroundTint(this.context.getThemeColor(com.google.android.material.R.attr.colorSurface))
        .setTextColor(this.context.getThemeColor(R.attr.colorError))
        .setAction(SpannableStringBuilder().append(" ").apply {
            val closeIcon = ImageSpan(context, R.drawable.ic_close)
            // The single space carries the close icon span over its one character, so the action
            // shows only the icon; the empty click handler still lets the snackbar dismiss.
            this.setSpan(closeIcon, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }) {}
        .setActionTextColor(this.context.getThemeColor(com.google.android.material.R.attr.colorOnSurface))
        .show()
}

fun formatDate(date: Date): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).format(date)

fun String.strikeWithColor(@ColorInt color: Int, showColors: Boolean): String {
    // Without showColors the font tag has no attributes, so only the strike and bold tags apply.
    val changeColor = if (showColors) "color='${color.toHexColorString()}'" else ""
    return "<strike><b><font $changeColor>$this</font></b></strike>"
}

fun Int.dpToPixels(): Int {
    // densityDpi divided by 160 is the scale factor; for example, 10 dp at 420 dpi gives 26.25,
    // which rounds to 26.
    return (this * (Resources.getSystem().displayMetrics.densityDpi / 160f)).roundToInt()
}

fun Int.toHexColorString(): String {
    // Masking drops the alpha byte; for example, 0x80FF0000 gives #FF0000.
    return String.format("#%06X", 0xFFFFFF and this)
}

fun Int.dpToPx(): Int {
    // This computes the same value as dpToPixels, from the system display metrics rather than any
    // activity's configuration.
    return (this * (Resources.getSystem().displayMetrics.densityDpi / 160f)).roundToInt()
}
