/*
 * Models the onboarding screens as a sealed hierarchy, so a when over AuthStep can be checked for
 * completeness. Each step passes its title, icon, toolbar and back-stack settings up to
 * Screen.MinimalScreen. It also adds two values of its own: headerProgress, which ranges from 0 to
 * 100 across the steps, and allowCancel. Steps that carry data hold it in vals whose names and
 * order match the parameters of AuthNavigator's open methods, while steps without data are
 * objects.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.coordinator.Screen

/**
 * addToBackstack is forwarded as isBackStackEnabled. The defaults give a shown toolbar, back-stack
 * use, no title or icon, progress 0 and no cancel.
 */
sealed class AuthStep(@StringRes titleRes: Int? = null, @DrawableRes iconRes: Int? = null,
                      showToolbar: Boolean = true, addToBackstack: Boolean = true,
                      val headerProgress: Int = 0, val allowCancel: Boolean = false) :
    Screen.MinimalScreen(titleRes, iconRes, showToolbar, isBackStackEnabled = addToBackstack) {
    object WelcomeStep : AuthStep(headerProgress = 0)
    class EmailStep(val email: String) : AuthStep(headerProgress = 0)
    /**
     * allowCancel is true for this step and for each later step up to PhoneStep, except
     * CountryStep.
     */
    class VerifyEmailStep(val email: String, val sent: Boolean) : AuthStep(headerProgress = 11, allowCancel = true)
    object RetryStep : AuthStep(headerProgress = 11, allowCancel = true)
    class LoginStep(val email: String, val password: String,
                    val rememberMe: Boolean, val screenName: String?) : AuthStep(headerProgress = 33, allowCancel = true)
    /**
     * headerProgress does not follow declaration order here: PasswordResetStep is 22, while
     * LoginStep above it is 33.
     */
    class PasswordResetStep(val email: String, val sendPin: Boolean, val pinFromResend: String? = null) : AuthStep(headerProgress = 22, allowCancel = true)
    class SignUpStep(val email: String, val password: String, val newsletter: Boolean, val phone: String?, val firstName: String, val lastName: String) : AuthStep(headerProgress = 44, allowCancel = true)
    class CountryStep(val deliveryCountry: String) : AuthStep(headerProgress = 0)
    class BirthdateStep(val email: String, val password: String, val newsletter: Boolean, val phone: String?,
                        val firstName: String, val lastName: String, val birthdate: String) : AuthStep(headerProgress = 55, allowCancel = true)
    class FullSignUpStep(val email: String, val password: String, val newsletter: Boolean, val phone: String?, val firstName: String, val lastName: String, val birthdate: String, val deliveryCountry: String) : AuthStep(headerProgress = 88, allowCancel = true)
    /**
     * This is the only step that sets iconRes, and the only one at headerProgress 100.
     */
    class PhoneStep(val phone: String) : AuthStep(headerProgress = 100, iconRes = 2131231444, allowCancel = true)
    /**
     * This is the only step with addToBackstack false.
     */
    object IntroStep : AuthStep(headerProgress = 0, addToBackstack = false)
    /**
     * FinishStep and ResetStep are the two steps that hide the toolbar.
     */
    object FinishStep : AuthStep(headerProgress = 0, showToolbar = false)
    object ResetStep : AuthStep(headerProgress = 0, showToolbar = false)
}
