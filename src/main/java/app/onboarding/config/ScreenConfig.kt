/*
 * Bundles the resource ids, two analytics strings and an optional next EventName that one screen
 * is configured from. The class is open so concrete configs can subclass it, and a nested
 * singleton supplies a ready-made fallback instance.
 */
package app.onboarding.config

import app.analytics.EventName

/**
 * Every property is a constructor val, so an instance cannot change once built. nextStep is the
 * only nullable property.
 */
open class ScreenConfig(
    val titleRes: Int,
    val subtitleRes: Int,
    val backgroundRes: Int,
    val iconRes: Int,
    val buttonRes: Int,
    val actionRes: Int,
    val footerRes: Int,
    val hintRes: Int,
    val errorRes: Int,
    val documentCompletionAnalyticsTag: String,
    val documentCompletionAnalyticsEvent: String,
    val nextStep: EventName?,
    val marginRes: Int,
    val paddingRes: Int,
    val spacingRes: Int,
    val elevationRes: Int,
    val colorRes: Int,
    val styleRes: Int
) {
    // Fallback config without analytics data or a next step
    object PlaceholderScreenConfig : ScreenConfig(
        titleRes = 2131952201,
        subtitleRes = 2131952201,
        backgroundRes = 2131952201,
        iconRes = 2131952201,
        buttonRes = 2131952201,
        actionRes = 2131952201,
        footerRes = 2131952201,
        hintRes = 2131952201,
        errorRes = 2131952201,
        documentCompletionAnalyticsTag = "",
        documentCompletionAnalyticsEvent = "",
        nextStep = null,
        marginRes = 2131952201,
        paddingRes = 2131952201,
        spacingRes = 0,
        elevationRes = 2131952201,
        colorRes = 2131952201,
        styleRes = 2131952201,
    )
}
