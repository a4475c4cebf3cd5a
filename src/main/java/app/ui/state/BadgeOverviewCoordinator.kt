/*
 * Coordinates the message screens: it starts on MessageState.Idle, builds BadgeViewModel from the
 * injected repositories and badge use case through its factory, and leaves dialogs to
 * MessageNavigator. Dispatching any screen asks the navigator to handle a back press, and no
 * action id is handled here.
 */
package app.ui.state

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.badges.BadgeViewModel
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.cast
import com.garlenex.interactor.GetBadgesUseCase
import com.garlenex.ui.ScreenState
import com.garlenex.ui.state.MessageController

/** Coordinator of ScreenState.MessageScreenState: opens idle; a state with a message shows it. */
class BadgeOverviewCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val getBadges: GetBadgesUseCase,
    private val navigator: MessageNavigator,
    host: MessageController,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<MessageState>(host, featureNavigator) {

    override val defaultScreen: MessageState = MessageState.Idle

    /**
     * A getter, so each read returns a new factory; any class other than BadgeViewModel maps to
     * null, which is then handed to cast().
     */
    override val viewModelFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                BadgeViewModel::class.java ->
                    BadgeViewModel(application, userRepository, appRepository, userFileRepository, getBadges)
                else -> null
            }.cast()
        }

    /**
     * Returning false reports every action id as unhandled.
     */
    override fun handleAction(animate: Boolean, actionId: Int): Boolean = false

    override fun dispatchScreen(animate: Boolean, screen: MessageState) {
        navigator.handleBackPress()
    }

    override fun onScreenShown(screen: MessageState) {
        // A screen whose titleRes is null shows nothing.
        screen.titleRes?.let(navigator::showMessage)
    }
}
