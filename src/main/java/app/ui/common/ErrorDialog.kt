/*
 * Maps each error state to one of five modal dialogs, each built with the message dialog builder,
 * made not cancelable and shown on the fragment's child fragment manager. Every retry button first
 * dismisses its own dialog and then runs the caller's callback. The internet and server variants
 * also record an analytics event before building. The too-many-requests variant shows under a
 * fixed tag and dismisses any earlier dialog with that tag, so repeat calls replace it rather than
 * stack.
 */
package app.ui.common

import app.analytics.Analytics
import app.analytics.EventName
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import errorscreen.ErrorState
import app.dialog.MessageDialog
import com.garlenex.R
import app.ui.support.TypefaceSpan
import app.util.dpToPixels

/**
 * OtherError uses the too-many-requests layout and FallbackError uses the info layout. Only the
 * server and internet branches pass the analytics wrapper on.
 */
fun Fragment.showErrorDialog(errorType: ErrorState, analyticsWrapper: Analytics, onButtonClicked: () -> Unit) {
    when (errorType) {
        is ErrorState.ServerError -> {
            showTextErrorDialog(analyticsWrapper, onButtonClicked)
        }
        is ErrorState.InternetError -> {
            showRetryErrorDialog(analyticsWrapper, onButtonClicked)
        }
        is ErrorState.OtherError -> {
            showTooManyRequestsDialog(onButtonClicked)
        }
        is ErrorState.GenericError -> {
            showGenericErrorDialog(onButtonClicked)
        }
        is ErrorState.FallbackError -> {
            showInfoDialog(onButtonClicked)
        }
    }
}

fun Fragment.showRetryErrorDialog(analyticsWrapper: Analytics, onButtonClicked: () -> Unit) {
    // The network-error event is tracked on every call, before the dialog is built.
    analyticsWrapper.track(requireContext(), EventName.NetworkErrorInternet)

    val dialog = MessageDialog.Builder(requireContext())
        .setIcon(R.drawable.warning)
        .setIconSize(80.dpToPixels(), 80.dpToPixels())
        .setTitleRes(R.string.no_internet_connection_dialog_title)
        .setMessageRes(R.string.no_internet_connection_dialog_text)
        .setPrimaryButton(
            R.string.retry,
            onButtonClicked = {
                it.dismissAllowingStateLoss()
                onButtonClicked.invoke()
            }
        )
        .setCancelable(false)
        .build()
    // With a null tag nothing finds an earlier copy, so repeated calls can stack several of these
    // dialogs, unlike the tagged too-many-requests dialog.
    dialog.show(childFragmentManager, null)
}

/**
 * Single-button mode with the balance-zero strings and no icon.
 */
fun Fragment.showInfoDialog(onButtonClicked: () -> Unit) {
    val dialog = MessageDialog.Builder(requireContext())
        .setSingleButton()
        .setTitleRes(R.string.balance_zero_error_title)
        .setMessageRes(R.string.balance_zero_error_message)
        .setPrimaryButton(
            R.string.retry,
            onButtonClicked = {
                it.dismissAllowingStateLoss()
                onButtonClicked.invoke()
            }
        )
        .setCancelable(false)
        .build()
    dialog.show(childFragmentManager, null)
}

fun Fragment.showTextErrorDialog(analyticsWrapper: Analytics, onButtonClicked: () -> Unit) {
    analyticsWrapper.track(requireContext(), EventName.NetworkErrorServer)
    val title = getString(R.string.error_view_failed_layout_description_variant_c)
    val description = getString(R.string.error_view_failed_layout_sub_description_variant_c)
    val message = SpannableStringBuilder()
    // The span offsets below depend on this exact order. With a 10-character title the newline
    // sits at index 10, so the description span runs from 11 to 11 plus the description length.
    message.append(title).append('\n').append(description)
    // The description line (after the line break) uses its own font
    message.setSpan(TypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.mr_eavesregular)), title.length + 1, title.length + 1 + description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    // The dialog title comes from its own resource, and the two strings above form only the body.
    val dialog = MessageDialog.Builder(requireContext())
        .setIcon(R.drawable.error_sph)
        .setIconSize(80.dpToPixels(), 80.dpToPixels())
        .setTitleRes(R.string.error)
        .setMessage(message)
        .setPrimaryButton(
            R.string.retry,
            onButtonClicked = {
                it.dismissAllowingStateLoss()
                onButtonClicked.invoke()
            }
        )
        .setCancelable(false)
        .build()
    dialog.show(childFragmentManager, null)
}

fun Fragment.showTooManyRequestsDialog(onButtonClicked: () -> Unit) {
    // Looks up a previous dialog by the same tag used at show time and dismisses it, so a second
    // call replaces the old dialog rather than stacking on it.
    val oldDialog = childFragmentManager.findFragmentByTag("TAG_TOO_MANY_REQUEST") as? DialogFragment
    oldDialog?.dismissAllowingStateLoss()
    val dialog = MessageDialog.Builder(requireContext())
        .setIcon(R.drawable.tooltip_warning)
        .setIconSize(80.dpToPixels(), 80.dpToPixels())
        .setTitleRes(R.string.error_view_generic_layout_description_3)
        .setMessageRes(R.string.error_view_generic_layout_sub_description_3)
        .setPrimaryButton(
            R.string.retry,
            onButtonClicked = {
                it.dismissAllowingStateLoss()
                onButtonClicked.invoke()
            }
        )
        .setCancelable(false)
        .build()
    dialog.show(childFragmentManager, "TAG_TOO_MANY_REQUEST")
}

/**
 * Same single-button pattern as the info dialog, differing only in its title and message strings.
 */
fun Fragment.showGenericErrorDialog(onButtonClicked: () -> Unit) {
    val dialog = MessageDialog.Builder(requireContext())
        .setSingleButton()
        .setTitleRes(R.string.error_generic_view_title)
        .setMessageRes(R.string.error_generic_view_message)
        .setPrimaryButton(
            R.string.retry,
            onButtonClicked = {
                it.dismissAllowingStateLoss()
                onButtonClicked.invoke()
            }
        )
        .setCancelable(false)
        .build()
    dialog.show(childFragmentManager, null)
}
