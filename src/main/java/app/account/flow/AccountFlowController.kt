/*
 * Coordinates the account flow. It supplies the default document screen and a view-model factory,
 * and turns each shown AccountScreen into either a child-fragment swap through AccountNavigator or
 * a jump to another feature through featureNavigator. Dispatching a screen only reaches the
 * navigator's back-press handling, so what actually appears is decided in onScreenShown.
 */
package app.account.flow

import android.app.Application

import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository

import com.garlenex.ui.ScreenState

import account.iban.IbanScreen

class AccountFlowController(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val navigator: AccountNavigator,
    hostFragment: AccountFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<AccountScreen>(hostFragment, featureNavigator) {

    /**
     * This is built once per controller with both document flags false, so defaultScreen returns
     * this same instance every time.
     */
    private val initialScreen = AccountScreen.DocumentScreen()

    override fun handleAction(back: Boolean, action: Int) = false

    override val defaultScreen get() = initialScreen

    /**
     * The getter builds a new factory on each read and passes this controller along with the
     * repositories.
     */
    override val viewModelFactory get() = AppViewModelFactory(
        this,
        application,
        userRepository,
        appRepository,
        userFileRepository
    )

    override fun dispatchScreen(back: Boolean, screen: AccountScreen) {
        navigator.handleBackPress()
    }

    override fun onScreenShown(screen: AccountScreen) {
        // Covers all seven AccountScreen subtypes. HelpScreen and RetryScreen both open the IBAN
        // feature, and HelpScreen starts it at the confirm screen.
        when (screen) {
            is AccountScreen.DocumentScreen -> navigator.showDocument(screen.idCard, screen.nationalId)
            is AccountScreen.ReviewScreen -> featureNavigator.navigate(ScreenState.ReviewScreenState())
            is AccountScreen.HelpScreen -> featureNavigator.navigate(ScreenState.IbanScreenState(false, screen = IbanScreen.ConfirmScreen))
            is AccountScreen.FinishScreen -> navigator.showSuccess()
            is AccountScreen.BackScreen -> navigator.showRetry()
            is AccountScreen.RetryScreen -> featureNavigator.navigate(ScreenState.IbanScreenState())
            is AccountScreen.ExitScreen -> navigator.showExit()
        }
    }
}
