/*
 * Extension helpers that resolve theme colours, check permissions and connectivity, toggle the
 * soft keyboard, vibrate, read package info, build coloured labels, create temp image files, log
 * analytics and build chart views and marker icons. getThemeColor is shared: the label builders
 * and createChartView resolve every colour attribute through it.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.garlenex.R
import com.google.firebase.analytics.FirebaseAnalytics

import app.analytics.AnalyticsTracker
import util.AppLogger

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import java.io.File
import java.io.IOException

import kotlin.math.min

/**
 * Resolves a colour attribute from this context's theme; if no colour is found, getColor's default
 * of 0 (transparent) is returned. The TypedArray is recycled only after the value has been copied
 * out.
 */
fun Context.getThemeColor(@AttrRes color: Int): Int {
    val typedValue = TypedValue()
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(color))
    val fIntColor = typedArray.getColor(0, 0)
    typedArray.recycle()
    return fIntColor
}

fun Context.getSmallestScreenSize(): Int {
    return min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
}

fun Context.hasPermission(perm: String): Boolean {
    return (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, perm))
}

/**
 * Returns silently when nothing has focus or the input service is missing; requireActivity throws
 * if the fragment is detached.
 */
fun Fragment.hideKeyboard() {
    val view: View = requireActivity().currentFocus ?: return
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        ?: return
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Like hideKeyboard, it returns without a focused view, so focus must be requested before calling;
 * SHOW_IMPLICIT lets the system decline to show the keyboard.
 */
fun Fragment.showKeyboard() {
    val view: View = requireActivity().currentFocus ?: return
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        ?: return
    imm.showSoftInput(view.findFocus(), InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Looks up a string by resource name at runtime; getIdentifier reports a missing name as 0, which
 * maps to null.
 */
@SuppressLint("DiscouragedApi")
fun Context.getStringResourceByName(idName: String): String? {
    val packageName = packageName
    val resId = resources.getIdentifier(idName, "string", packageName)
    return if (resId == 0) null else getString(resId)
}

/**
 * True when the active network uses Wi-Fi, cellular, Ethernet or Bluetooth transport; actual
 * internet reachability is not checked. Any exception yields false.
 */
fun Context.isNetworkAvailable(): Boolean {
    try {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        val activeNetworkInfo = connectivityManager.activeNetwork ?: return false

        val capabilities = connectivityManager.getNetworkCapabilities(activeNetworkInfo) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    } catch (e: Exception) {
        return false
    }
}

fun Context.vibrate() {
    // Gives one 100 ms vibration. Android 12+ takes the vibrator from VibratorManager and Android
    // 8+ uses VibrationEffect; older versions use the deprecated calls.
    val v: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        v.vibrate(100)
    }
}

/**
 * Reads this app's own PackageInfo with no flags, through the flags-object overload from Android
 * 13 onward.
 */
fun Context.getPackageInfoCompat() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0)
    }

/**
 * The subtitle follows the title with no separator and is tinted colorOnSurfaceVariant; a null
 * subtitle returns the plain title.
 */
fun Context.buildTitleWithSubtitle(
    unlocked: String,
    subtitle: String?
): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    builder.append(unlocked)
    if (subtitle != null) {
        val days = SpannableString(subtitle)
        days.setSpan(
            ForegroundColorSpan(getThemeColor(R.attr.colorOnSurfaceVariant)),
            0,
            subtitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(days)
    }
    return builder
}

/**
 * Example: count 3 with max 8 gives "3 / 8", with "3" in colorSecondary and " / 8" in
 * colorOnSurfaceVariant; a null max gives just "3".
 */
fun Context.buildCountLabel(
    count: Int,
    max: Int?
): SpannableStringBuilder {
    val countStr = count.toString()
    val suffixStr = max?.let { " / $it" }

    val builder = SpannableStringBuilder()

    // Nombre en couleur secondaire
    val primary = SpannableString(countStr)
    primary.setSpan(
        ForegroundColorSpan(getThemeColor(com.google.android.material.R.attr.colorSecondary)),
        0,
        primary.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    builder.append(primary)

    // Suffixe (" / 8") en couleur onSurfaceVariant, si besoin
    if (suffixStr != null) {
        val suffix = SpannableString(suffixStr)
        suffix.setSpan(
            ForegroundColorSpan(getThemeColor(R.attr.colorOnSurfaceVariant)),
            0,
            suffix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(suffix)
    }

    return builder
}


/**
 * Creates an empty, uniquely named .jpg in the external "images" files directory, with the prefix
 * defaulting to "TEMP_FILE"; an IOException yields null. If that directory is unavailable,
 * createTempFile uses the system temp directory.
 */
fun Context.createTempImageFile(filePrefix: String? = null): File? {
    var tempFile: File? = null
    val prefix = filePrefix ?: "TEMP_FILE"
    try {
        tempFile = File.createTempFile(
            prefix,
            ".jpg",
            this.getExternalFilesDir("images")
        )
    } catch (_: IOException) {
    }
    return tempFile
}

/**
 * A screen_view event carrying the activity class is sent only when screenName is set.
 * "open_screen_" plus openScreen goes to both Firebase and AnalyticsTracker only when openScreen
 * is set. Any Throwable is caught and logged.
 */
fun Activity.logScreenView(screenName: String?, openScreen: String?) {
    try {
        if (screenName != null) {
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@logScreenView.localClassName)
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            })
        }
        if (openScreen != null) {
            FirebaseAnalytics.getInstance(this).logEvent("open_screen_$openScreen",null)
            AnalyticsTracker.logScreen(openScreen)
        }
    } catch (t: Throwable) {
        AppLogger.logThrowable(t)
    }
}

/**
 * Injects a chart from Koin with this activity as parameter, then applies the fixed Inter
 * typefaces and theme colours before the optional settings.
 */
fun Activity.createChartView(
    hideIcon: Boolean = false,
    @AttrRes backgroundColor: Int? = null,
    elevation: Float? = null
) : oj.h_2.g_2 {

    val chartView: oj.h_2.g_2 by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) { parametersOf(this) }

    val chart: oj.h_2.g_2 = chartView
        .h0(1)
        .X(ResourcesCompat.getFont(this, R.font.inter_regular))
        .c0(ResourcesCompat.getFont(this, R.font.inter_semibold))
        .b0(getThemeColor(com.google.android.material.R.attr.colorOnSecondary))
        .P(getThemeColor(R.attr.colorSurfaceContainer))

    // backgroundColor is a theme attribute resolved through getThemeColor, not a colour value.
    backgroundColor?.let { color ->
        chart.S(getThemeColor(color))
    }

    elevation?.let { elevation ->
        chart.U(elevation)
    }

    // Runs after the elevation step, so when the icon is shown, U's last argument is 75f whatever
    // elevation was passed.
    if (!hideIcon) {
        chart.i0(130f)
        chart.T(130f)
        chart.U(75f)
        chart.Z(rj.b_2().l(130f, 130f))
    }
    return chart
}

/**
 * Draws the drawable into a square ARGB bitmap of 30 converted units per side, then passes it to
 * o4.b_2.a; if the resource fails to load, a blank transparent bitmap is used.
 */
fun Context.drawableToMarkerIcon(@DrawableRes drawableId: Int): o4.a_2 {
    val drawable = AppCompatResources.getDrawable(this, drawableId)
    drawable?.setBounds(0, 0, 30.dpToPixels(), 30.dpToPixels())
    val bitmap = Bitmap.createBitmap(30.dpToPixels(), 30.dpToPixels(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable?.draw(canvas)
    return o4.b_2.a(bitmap)
}
