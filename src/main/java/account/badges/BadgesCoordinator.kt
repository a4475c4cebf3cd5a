/*
 * Runs the Badges feature, which has a single list screen. It starts on that screen and opens the
 * overview fragment through the navigator whenever the screen is shown. Every pop goes to the
 * navigator's back handling. The view model factory is rebuilt on each read and wires the
 * repositories and use cases into the two badge view models. Only the categories view model can
 * reset the whole feature on logout.
 */
package account.badges

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.badges.BadgesCategoriesAndroidViewModel
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.cast
import com.garlenex.ui.ScreenState
import com.garlenex.interactor.GetBadgesUseCase
import com.garlenex.interactor.UpdateBadgesUseCase
import ui.badges.BadgeViewModel

/**
 * Coordinator of the Badges feature.
 */
class BadgesCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val updateBadges: UpdateBadgesUseCase,
    private val getBadges: GetBadgesUseCase,
    private val navigator: BadgesNavigator,
    coordinatorHost: BadgesHostFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<BadgesScreen>(coordinatorHost, featureNavigator) {

    override val defaultScreen = BadgesScreen.BadgesListScreen

    /**
     * This is a getter, so every access builds a new factory over the same constructor
     * dependencies.
     */
    override val viewModelFactory: BadgesCoordinatorFactory
        get() = BadgesCoordinatorFactory(
            coordinator = this,
            application = application,
            userRepository = userRepository,
            appRepository = appRepository,
            userFileRepository = userFileRepository,
            getBadges = getBadges,
            updateBadges = updateBadges)

    /**
     * Returns false for every action, whatever pushed and action hold.
     */
    override fun handleAction(pushed: Boolean, action: Int) = false

    /**
     * Every popped screen goes to the navigator's back handling, whatever its type; pushed is not
     * consulted.
     */
    override fun dispatchScreen(pushed: Boolean, pop: BadgesScreen) {
        navigator.handleBackPress()
    }

    /**
     * BadgesListScreen is the only BadgesScreen, so each shown screen replaces the child fragment
     * with a fresh overview.
     */
    override fun onScreenShown(screen: BadgesScreen) {
        when (screen) {
            is BadgesScreen.BadgesListScreen -> navigator.showOverview()
        }
    }

    /**
     * Holds the coordinator so that view model callbacks can reach it after creation.
     */
    class BadgesCoordinatorFactory(
        private val coordinator: BadgesCoordinator,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val userFileRepository: UserFileRepository,
        private val getBadges: GetBadgesUseCase,
        private val updateBadges: UpdateBadgesUseCase
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Matches the requested class exactly, so a subclass or any other class falls to the
            // else branch and gives null before cast().
            return when (modelClass) {
                // This view model also gets updateBadges, and its onLogout resets the
                // coordinator's feature.
                BadgesCategoriesAndroidViewModel::class.java -> BadgesCategoriesAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    getBadges = getBadges,
                    updateBadges = updateBadges,
                    onLogout = { coordinator.resetFeature() }
                )
                // Built without updateBadges and without a logout callback, unlike the categories
                // view model.
                BadgeViewModel::class.java -> BadgeViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    getBadges = getBadges
                )
                else -> null
            }.cast()
        }
    }
}
