package app.onboarding

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher

/**
 * An onboarding deep link matcher
 */
internal class OnboardingDeepLinkHandler(application: Application): DeepLinkMatcher() {
    // deep link scheme string resource
    override val routes = listOf(Uri.parse(application.getString(2131951691) + "://register"))

    /**
     * Only a link with an empty path resolves, to RetryStep; any other path gives null and is left
     * unmatched.
     */
    override fun resolveScreen(uri: Uri) = when (uri.path) {
        "" -> AuthStep.RetryStep
        else -> null
    }
}
