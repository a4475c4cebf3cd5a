/*
 * Runs the IBAN flow as a back stack of IbanScreen entries. View model callbacks push screens,
 * onScreenShown maps each shown screen to one IbanNavigator step, and dispatchScreen decides where
 * popping leads. The flow opens on CancelScreen, the info step, which is added under the start
 * tag. From there it pushes ConfirmScreen for editing, BankAccountScreen for phone verification
 * and ToggleScreen for the debit mandate. A ToggleScreen's mutable enabled flag is shared state:
 * the mandate view model sets it on signing, and dispatchScreen reads it when that entry is
 * popped.
 */
package account.iban

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.iban.IbanFormAndroidViewModel
import app.iban.info.IbanInfoAndroidViewModel
import app.repository.AppRepository
import app.repository.CountriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.util.cast
import app.util.peekOrNull
import app.util.popUntil
import com.garlenex.ui.ScreenState
import ui.debitMandate.DebitMandateAndroidViewModel
import wallet.ibanverification.IbanPhoneVerificationAndroidViewModel

class IbanCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val walletRepository: WalletRepository,
    private val userFileRepository: UserFileRepository,
    private val countriesRepository: CountriesRepository,
    private val ibanNavigator: IbanNavigator,
    coordinatorHostFragment: IbanHostFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<IbanScreen>(coordinatorHostFragment, featureNavigator) {

    /**
     * The flow opens on the info step; onScreenShown sends CancelScreen to showFourthStep, which
     * tags that fragment as the start entry that showStart returns to.
     */
    override val defaultScreen = IbanScreen.CancelScreen

    /**
     * A getter, so every read returns a new factory; the callbacks it wires act on this
     * coordinator's back stack.
     */
    override val viewModelFactory: IbanCoordinatorFactory
        get() = IbanCoordinatorFactory(
            coordinator = this,
            application = application,
            userRepository = userRepository,
            appRepository = appRepository,
            walletRepository = walletRepository,
            userFileRepository = userFileRepository,
            countriesRepository = countriesRepository
        )

    /**
     * Don't backSwipe if we are on the DebitMandateScreen.
     */
    override fun hasScreenChanged(): Boolean =
        backStack.peekOrNull() !is IbanScreen.ToggleScreen

    /**
     * Returns false for every action value.
     */
    override fun handleAction(pushed: Boolean, action: Int) = false

    /**
     * Popping an enabled (signed) ToggleScreen returns to the start, or to the screen that opened the flow when
     * there is no start; any other screen, an unsigned mandate included, goes through the regular back handler.
     */
    override fun dispatchScreen(pushed: Boolean, pop: IbanScreen) {
        if (pop is IbanScreen.ToggleScreen) {
            // In this file, enabled is set true only in onDebitMandateSigned, just before that
            // callback pops the ToggleScreen, so this branch follows a signature.
            if (pop.enabled) {
                // For example a stack of Cancel, Bank, Toggle: popping Toggle clears the entries
                // above the CancelScreen and returns to the start entry.
                if (backStack.any { it is IbanScreen.CancelScreen }) {
                    // Remove previous Ibans to the backswipe
                    backStack.popUntil { it is IbanScreen.CancelScreen }
                    // Return to the start screen
                    ibanNavigator.showStart()
                } else {
                    // No start screen left in the back stack: back to the screen that opened the IBAN flow
                    featureNavigator.hasFeature()
                }
            } else ibanNavigator.handleBackPress()
        } else {
            ibanNavigator.handleBackPress()
        }
    }

    /**
     * Each screen type maps to one navigator step; BankAccountScreen forwards its five address
     * fields to the verification fragment.
     */
    override fun onScreenShown(screen: IbanScreen) {
        when (screen) {
            is IbanScreen.ConfirmScreen -> ibanNavigator.showThirdStep()
            is IbanScreen.CancelScreen -> ibanNavigator.showFourthStep()
            is IbanScreen.ToggleScreen -> ibanNavigator.showSecondStep()
            is IbanScreen.BankAccountScreen -> ibanNavigator.showConfirmation(
                iban = screen.iban,
                address = screen.address,
                city = screen.city,
                zipCode = screen.zipCode,
                country = screen.country
            )
        }
    }

    /**
     * Builds the flow's four view models by exact class match and routes their callbacks to
     * pushScreen, pop and resetFeature on the coordinator; any other class gives null before
     * cast().
     */
    class IbanCoordinatorFactory(
        private val coordinator: IbanCoordinator,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val walletRepository: WalletRepository,
        private val userFileRepository: UserFileRepository,
        private val countriesRepository: CountriesRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            when (modelClass) {
                // Info step. A mandate tap pushes a new ToggleScreen instance, so a flag set on an
                // earlier instance does not carry over, and an edit tap pushes ConfirmScreen; the
                // Boolean each callback receives becomes pushScreen's first argument.
                IbanInfoAndroidViewModel::class.java -> IbanInfoAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    walletRepository = walletRepository,
                    onLogout = { coordinator.resetFeature() },
                    debitMandateClicked = { coordinator.pushScreen(it, IbanScreen.ToggleScreen()) },
                    editIbanClicked = { coordinator.pushScreen(it, IbanScreen.ConfirmScreen) }
                )
                // Form step. A finished update goes to the mandate screen, while onCodeNeeded
                // pushes BankAccountScreen with the entered fields so onScreenShown can open phone
                // verification with them.
                IbanFormAndroidViewModel::class.java -> IbanFormAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    walletRepository = walletRepository,
                    countriesRepository = countriesRepository,
                    onLogout = { coordinator.resetFeature() },
                    onIbanUpdated = { coordinator.pushScreen(it, IbanScreen.ToggleScreen()) },
                    onCodeNeeded = { animated, iban, address, city, zip, country ->
                        coordinator.pushScreen(animated,
                            IbanScreen.BankAccountScreen(
                                iban = iban,
                                address = address,
                                city = city,
                                zipCode = zip,
                                country = country))
                    }
                )
                // Phone verification ends like the form: a successful update pushes a new
                // ToggleScreen.
                IbanPhoneVerificationAndroidViewModel::class.java -> IbanPhoneVerificationAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    walletRepository = walletRepository,
                    onLogout = { coordinator.resetFeature() },
                    onIbanUpdated = { coordinator.pushScreen(it, IbanScreen.ToggleScreen()) }
                )
                // The account status passed to onDebitMandateSigned is ignored.
                DebitMandateAndroidViewModel::class.java -> DebitMandateAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onDebitMandateSigned = { dismiss, _ ->
                        val screen = coordinator.backStack.peekOrNull() as? IbanScreen.ToggleScreen
                        if (screen != null) {
                            // Marks the top entry as signed before popping so that dispatchScreen
                            // takes its enabled branch; if the top entry is not a ToggleScreen,
                            // nothing is marked or popped.
                            screen.enabled = true
                            coordinator.pop(dismiss)
                        }
                    }
                )
                else -> null
            }.cast()
    }
}
