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
import util.replaceFragment
import app.onboarding.verifyphone.VerifyPhoneFragment
import app.welcome.WelcomeFragment

/**
 * Maps each step to the child fragment shown for it. Method names do not always match the fragment
 * they open, so check the fragment before rewiring a step.
 */
class AuthNavigator(fragment: OnboardingHostFragment, featureNavigator: FeatureNavigator<ScreenState<*>>) :
    BackPressHandler(fragment, featureNavigator) {

    fun openWelcome() {
        // openWelcome shows LoginFragment, not WelcomeFragment.
        replaceFragment(fragment.childFragmentManager, LoginFragment.newInstance())
    }

    /**
     * The six sign-up fields are forwarded in the same order SignUpFragment.newInstance takes
     * them; swapping two String arguments would still compile.
     */
    fun openSignUp(email: String, password: String, newsletter: Boolean, phone: String?, firstName: String, lastName: String) {
        replaceFragment(fragment.childFragmentManager, SignUpFragment.newInstance(email, password, newsletter, phone,
            firstName, lastName))
    }

    fun openCountryPicker(deliveryCountry: String) {
        // Opens CguFragment with fromSignUp set, passing the chosen delivery country on.
        replaceFragment(fragment.childFragmentManager, CguFragment.newInstance(fromSignUp = true, deliveryCountry))
    }

    fun openBirthdateSignUp(email: String, password: String, newsletter: Boolean, phone: String?, firstName: String, lastName: String, birthdate: String) {
        // Carries every field gathered so far plus the birthdate into CountryFragment, so no step
        // has to read them back from earlier screens.
        replaceFragment(fragment.childFragmentManager, CountryFragment.newInstance(email, password, newsletter, phone,
            firstName, lastName, birthdate))
    }

    fun openIntro() {
        replaceFragment(fragment.childFragmentManager, RegisterDoneFragment.newInstance())
    }

    fun openEmailEntry(email: String) {
        replaceFragment(fragment.childFragmentManager, ForgetPasswordFragment.newInstance(email))
    }

    fun openVerifyEmail(email: String, sent: Boolean) {
        replaceFragment(fragment.childFragmentManager, InvitationFragment.newInstance(email, sent))
    }

    fun openRetry() {
        replaceFragment(fragment.childFragmentManager, EmailFragment.newInstance())
    }

    fun openLogin(email: String, password: String, rememberMe: Boolean, screenName: String?) {
        replaceFragment(fragment.childFragmentManager, RegisterNameFragment.newInstance(email, password, rememberMe, screenName))
    }

    /**
     * pinFromResend may be null when no PIN came back from a resend.
     */
    fun openPasswordReset(email: String, sendPin: Boolean, pinFromResend: String?) {
        replaceFragment(fragment.childFragmentManager, PasswordFragment.newInstance(email, sendPin, pinFromResend))
    }

    fun openFullSignUp(email: String, password: String, newsletter: Boolean, phone: String?, firstName: String, lastName: String, birthdate: String, deliveryCountry: String) {
        // Last data-gathering step: all eight sign-up values go to RegisterPhoneFragment in this
        // order.
        replaceFragment(fragment.childFragmentManager, RegisterPhoneFragment.newInstance(email, password, newsletter,
            phone, firstName, lastName, birthdate, deliveryCountry))
    }

    fun openPhone(phone: String) {
        replaceFragment(fragment.childFragmentManager, VerifyPhoneFragment.newInstance(phone))
    }

    fun openFinish() {
        // Unlike every other call here, passes an explicit null as a third argument to
        // replaceFragment.
        replaceFragment(fragment.childFragmentManager, WelcomeFragment.newInstance(), null)
    }
}
