/*
 * Coordinates the account feature. It maps each AccountScreen shown to a navigator call, turns the
 * edit menu action into a start screen with editing enabled, and builds the feature's view models.
 * Each view model gets two callbacks into this coordinator: one resets the feature, the other
 * pushes the list screen or pops. This lets view models drive navigation without holding the
 * navigator.
 */
package ui.account

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.ui.norvitix.NorviTixListViewModel
import app.util.cast
import app.util.peekOrNull
import com.garlenex.R
import com.garlenex.ui.ScreenState
import com.garlenex.interactor.UpdateBadgesUseCase
import norvitix.form.NorviTixFormAndroidViewModel
import obladex.OblaDexViewModel

class AccountCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val preferencesRepository: PreferencesRepository,
    private val updateBadges: UpdateBadgesUseCase,
    private val navigator: AccountNavigator,
    coordinatorHost: AccountFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<AccountScreen>(coordinatorHost, featureNavigator) {

    /**
     * The feature opens on a start screen whose enabled flag is false, so the navigator builds a
     * fresh list rather than reloading one.
     */
    override val defaultScreen = AccountScreen.AccountStartScreen()

    /**
     * Both arguments are ignored; every dispatch goes to the navigator's back-press handling.
     */
    override fun dispatchScreen(animated: Boolean, pop: AccountScreen) {
        navigator.handleBackPress()
    }

    /**
     * The start screen's enabled flag becomes the navigator's reset argument, which decides
     * between reloading the visible list and replacing it.
     */
    override fun onScreenShown(screen: AccountScreen) {
        when (screen) {
            is AccountScreen.AccountStartScreen -> navigator.showStart(screen.enabled)
            is AccountScreen.AccountListScreen -> navigator.openAccountScreen()
        }
    }


    // Menu items are only handled while the start screen is on top
    override fun handleAction(animated: Boolean, menuRes: Int): Boolean =
        if (backStack.peekOrNull() is AccountScreen.AccountStartScreen) handleStartMenuItem(animated, menuRes) else false

    /**
     * Example: on a start screen with enabled false, action_edit pushes a new start screen with
     * enabled true. showStart(true) then reloads the visible tagged list in place. Any other id
     * returns false, so the action stays unhandled.
     */
    fun handleStartMenuItem(animated: Boolean, menuRes: Int): Boolean =
        when (menuRes) {
            R.id.action_edit -> {
                pushScreen(animated, AccountScreen.AccountStartScreen(true))
                true
            }
            else -> false
        }


    /**
     * A new factory is built on each read, capturing this coordinator and the same repositories
     * and use case the coordinator was given.
     */
    override val viewModelFactory: AccountCoordinatorFactory
        get() = AccountCoordinatorFactory(this, application, userRepository, appRepository, userFileRepository, preferencesRepository, updateBadges)
    class AccountCoordinatorFactory(private val coordinator: AccountCoordinator, private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val userFileRepository: UserFileRepository,
        private val preferencesRepository: PreferencesRepository,
        private val updateBadges: UpdateBadgesUseCase) : ViewModelProvider.Factory {
        // Matches the requested class exactly, with no subclass lookup. Any class not listed
        // yields null before cast converts the result to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return when (modelClass) {
                // In the second callback, the argument is passed as pushScreen's animated flag, so
                // the view model picks whether the switch to the list screen animates.
                NorviTixListViewModel::class.java -> NorviTixListViewModel(
                    application,
                    userRepository,
                    appRepository,
                    userFileRepository,
                    preferencesRepository,
                    updateBadges,
                    { coordinator.resetFeature() },
                    { coordinator.pushScreen(it, AccountScreen.AccountListScreen) },
                )
                OblaDexViewModel::class.java -> OblaDexViewModel(
                    application,
                    userRepository,
                    appRepository,
                    userFileRepository,
                    { coordinator.resetFeature() },
                    { coordinator.pushScreen(it, AccountScreen.AccountListScreen) },
                )

                // Unlike the other two, the form model's second callback passes its argument
                // straight to pop instead of pushing the list screen.
                NorviTixFormAndroidViewModel::class.java -> NorviTixFormAndroidViewModel(
                    application, userRepository, appRepository, userFileRepository, preferencesRepository, updateBadges,
                    { coordinator.resetFeature() },
                    { coordinator.pop(it) },
                )
                else -> null
            }.cast()
        }
    }
}
