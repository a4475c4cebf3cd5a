/*
 * Turns onboarding navigation requests into fragment swaps inside the host fragment's child
 * fragment manager. Each open method builds one screen fragment through its factory, passes its
 * arguments straight through in the same order, and hands the result to replaceFragment. The host
 * fragment and feature navigator go to BackPressHandler, and this class keeps no state of its own.
 */
package app.onboarding

import ui.base.BackPressHandler
import com.garlenex.ui.ScreenState
import app.coordinator.FeatureNavigator
import app.onboarding.country.CountryFragment
import onboarding.email.EmailFragment
import forgotpassword.ForgetPasswordFragment
import mc.InvitationFragment
import ui.login.LoginFragment
import app.register.password.PasswordFragment
import app.onboarding.phone.RegisterPhoneFragment
import app.register.RegisterDoneFragment
import registration.RegisterNameFragment
import signup.SignUpFragment
import app.terms.CguFragment
import app.util.replaceFragment
import app.onboarding.verifyphone.VerifyPhoneFragment
import app.welcome.WelcomeFragment

/**
 * Both constructor arguments go to BackPressHandler, and the methods below reach the host through
 * its fragment member.
 */
class AuthNavigator(fragment: OnboardingHostFragment, featureNavigator: FeatureNavigator<ScreenState<*>>) :
    BackPressHandler(fragment, featureNavigator) {

    /**
     * Shows LoginFragment, which takes no arguments.
     */
    fun openWelcome() {
        fragment.childFragmentManager.replaceFragment(LoginFragment.newInstance())
    }

    /**
     * Passes the six sign-up fields to SignUpFragment in the same order; phone is the only
     * nullable one.
     */
    fun openSignUp(email: String, password: String, newsletter: Boolean, phone: String?, firstName: String, lastName: String) {
        fragment.childFragmentManager.replaceFragment(SignUpFragment.newInstance(email, password, newsletter, phone,
            firstName, lastName))
    }

    fun openCountryPicker(deliveryCountry: String) {
        // Opens CguFragment with showValidate set, passing the chosen delivery country on.
        fragment.childFragmentManager.replaceFragment(CguFragment.newInstance(showValidate = true, deliveryCountry))
    }

    /**
     * Forwards the sign-up fields plus birthdate to CountryFragment, so the following screen still
     * holds everything entered so far.
     */
    fun openBirthdateSignUp(email: String, password: String, newsletter: Boolean, phone: String?, firstName: String, lastName: String, birthdate: String) {
        fragment.childFragmentManager.replaceFragment(CountryFragment.newInstance(email, password, newsletter, phone,
            firstName, lastName, birthdate))
    }

    /**
     * Shows RegisterDoneFragment, which is built through create() rather than newInstance().
     */
    fun openIntro() {
        fragment.childFragmentManager.replaceFragment(RegisterDoneFragment.create())
    }

    /**
     * Hands the email to ForgetPasswordFragment.
     */
    fun openEmailEntry(email: String) {
        fragment.childFragmentManager.replaceFragment(ForgetPasswordFragment.newInstance(email))
    }

    /**
     * InvitationFragment receives the email and the sent flag unchanged.
     */
    fun openVerifyEmail(email: String, sent: Boolean) {
        fragment.childFragmentManager.replaceFragment(InvitationFragment.newInstance(email, sent))
    }

    fun openRetry() {
        fragment.childFragmentManager.replaceFragment(EmailFragment.newInstance())
    }

    /**
     * Opens RegisterNameFragment; screenName may be null and is passed on as it is.
     */
    fun openLogin(email: String, password: String, rememberMe: Boolean, screenName: String?) {
        fragment.childFragmentManager.replaceFragment(RegisterNameFragment.newInstance(email, password, rememberMe, screenName))
    }

    /**
     * PasswordFragment gets the email, the sendPin flag and a pinFromResend that may be null.
     */
    fun openPasswordReset(email: String, sendPin: Boolean, pinFromResend: String?) {
        fragment.childFragmentManager.replaceFragment(PasswordFragment.newInstance(email, sendPin, pinFromResend))
    }

    /**
     * This has the longest argument list: every sign-up field plus birthdate and deliveryCountry
     * goes to RegisterPhoneFragment.
     */
    fun openFullSignUp(email: String, password: String, newsletter: Boolean, phone: String?, firstName: String, lastName: String, birthdate: String, deliveryCountry: String) {
        fragment.childFragmentManager.replaceFragment(RegisterPhoneFragment.newInstance(email, password, newsletter,
            phone, firstName, lastName, birthdate, deliveryCountry))
    }

    /**
     * VerifyPhoneFragment is given only the phone number.
     */
    fun openPhone(phone: String) {
        fragment.childFragmentManager.replaceFragment(VerifyPhoneFragment.newInstance(phone))
    }

    fun openFinish() {
        // Unlike every other call here, passes an explicit null (no animation) to
        // replaceFragment.
        fragment.childFragmentManager.replaceFragment(WelcomeFragment.create(), null)
    }
}
