/*
 * Performs the IBAN flow's fragment transactions in the host fragment's child fragment manager,
 * one method per step, with back presses handled by BackPressHandler. The info fragment is added
 * under START_BACKSTACK so that showStart can pop back to it. The coordinator calls showStart only
 * after trimming its own back stack down to CancelScreen, which keeps the screen stack and the
 * fragment stack in step.
 */
package account.iban

import app.coordinator.FeatureNavigator
import app.iban.IbanFormFragment
import app.iban.info.IbanInfoFragment
import app.util.popBackStackSafely
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import ui.base.BackPressHandler
import ui.debitMandate.DebitMandateFragment
import wallet.ibanverification.IbanPhoneVerificationFragment

/**
 * Navigator of the Ibans feature.
 */
class IbanNavigator(
    ibanHostFragment: IbanHostFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(ibanHostFragment, featureNavigator) {

    internal companion object {
        /**
         * Shared by showFourthStep, which records the entry under this tag, and showStart, which
         * pops back to it.
         */
        internal const val START_BACKSTACK = "start"
    }

    /**
     * Expects showFourthStep to have run earlier in this fragment manager; the coordinator checks
     * this through a CancelScreen in its back stack.
     */
    fun showStart() {
        fragment.childFragmentManager.popBackStackSafely(START_BACKSTACK)
    }

    fun showSecondStep() {
        fragment.childFragmentManager.replaceFragment(DebitMandateFragment.newInstance())
    }

    fun showThirdStep() {
        fragment.childFragmentManager.replaceFragment(IbanFormFragment.newInstance())
    }

    fun showFourthStep() {
        fragment.childFragmentManager.replaceFragment(
            fragment = IbanInfoFragment.newInstance(),
            tag = START_BACKSTACK
        )
    }

    /**
     * The five values come from BankAccountScreen through IbanCoordinator.onScreenShown and pass
     * unchanged to the verification fragment.
     */
    fun showConfirmation(
        iban: String,
        address: String,
        city: String,
        zipCode: String,
        country: String
    ) {
        fragment.childFragmentManager.replaceFragment(
            fragment = IbanPhoneVerificationFragment.newInstance(
                iban = iban,
                address = address,
                city = city,
                zipCode = zipCode,
                country = country
            ))
    }
}
