/*
 * Drives navigation inside the support feature. A back stack of Destination entries starts at a
 * Home built with default arguments. onScreenShown turns whichever entry comes up into one
 * SupportNavigator call, and goBack unwinds toward Home. View models built by the nested Factory
 * get callbacks that push new entries or go back, so a user action flows from a view model into
 * the coordinator's stack and from there to the navigator. Each view model's logout callback
 * resets the whole feature.
 */
package app.navigation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.helpcenter.problem.HelpCenterProblemViewModel
import app.repository.AppRepository
import app.repository.DeliveriesRepository
import app.repository.HelpCenterRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.ui.helpcenter.HelpCenterFormViewModel
import app.util.cast
import app.util.peekOrNull
import app.util.popUntil
import com.garlenex.ui.ScreenState
import ui.helpCenter.home.HelpCenterHomeViewModel

/**
 * The repositories and application are kept only to be handed to the Factory; the coordinator
 * itself reads none of them.
 */
class SupportCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val helpCenterRepository: HelpCenterRepository,
    private val deliveriesRepository: DeliveriesRepository,
    private val navigator: SupportNavigator,
    helpCenterFragment: SupportFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<Destination>(
    coordinatorHost = helpCenterFragment,
    featureNavigator = featureNavigator
) {

    /**
     * A single Home built with its default arguments is the default screen, so the feature opens
     * on a Home that no deep link has configured.
     */
    private val homeScreen: Destination.Home =
        Destination.Home()
    override val defaultScreen = homeScreen

    /**
     * Always answers false, so this coordinator claims no action.
     */
    override fun handleAction(
        action: Boolean,
        actionData: Int
    ): Boolean = false

    /**
     * When Home is anywhere on the stack, the entries above the top Home are dropped and the child
     * fragments return to the start entry; otherwise this is a plain pop.
     */
    fun goBack(runIfLast: Boolean) {
        // The whole stack is checked, not just the top, so a Home buried under Problem, Form or
        // Chat entries still leads back to Home.
        if (backStack.any { it is Destination.Home }) {
            // popUntil stops at the first Home entry, so that Home stays on top.
            backStack.popUntil { it is Destination.Home }
            // After unwinding, the new top entry is reported through onScreenChanged; if the stack
            // is empty, nothing is reported.
            backStack.peekOrNull()?.let { onScreenChanged.invoke(it) }
            // The child fragment manager is popped back to the fragment recorded under the start
            // name, so the visible fragments match a stack with Home on top.
            navigator.openStart()
        } else pop(
            animate = runIfLast,
        )
    }

    /**
     * Each Destination maps to one navigator call. Home, Problem and Form replace child fragments,
     * Article, Chat and Faq launch activities, and Call opens the dialer. For example, Problem
     * with id "p1" and no delivery becomes openProblem("p1", null).
     */
    override fun onScreenShown(screen: Destination) {
        when (screen) {
            is Destination.Home -> navigator.openSupport(screen.showChat, screen.showFaq)
            is Destination.Problem -> navigator.openProblem(screen.problemId, screen.previouslySelectedDelivery)
            is Destination.Article -> navigator.openArticle(screen.articleId)
            is Destination.Chat -> navigator.openChat(screen.problemName, screen.selectedDelivery)
            is Destination.Call -> navigator.dialPhone(screen.phoneNumber)
            is Destination.Form -> navigator.openTicket(screen.problemName, screen.deliveryInternalReference)
            is Destination.Faq -> navigator.openHelpCenter()
        }
    }

    /**
     * Whatever screen is popped, the navigator's back handling runs.
     */
    override fun dispatchScreen(animate: Boolean, screen: Destination) = navigator.handleBackPress()

    // A new factory is created on every access.
    override val viewModelFactory: Factory
        get() = Factory(
            coordinator = this,
            application = application,
            userRepository = userRepository,
            appRepository = appRepository,
            userFileRepository = userFileRepository,
            helpCenterRepository = helpCenterRepository,
            deliveriesRepository = deliveriesRepository,
        )

    /**
     * Builds the three help center view models and wires their navigation callbacks to the
     * coordinator; each push callback passes its runIfLast flag on as animate.
     */
    class Factory(
        private val coordinator: SupportCoordinator,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val userFileRepository: UserFileRepository,
        private val helpCenterRepository: HelpCenterRepository,
        private val deliveriesRepository: DeliveriesRepository,
    ) : ViewModelProvider.Factory {

        // The requested class is matched exactly against the three supported view model classes,
        // and the chosen instance is passed through cast to the requested type.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            when (modelClass) {
                // From home the user can push a Problem with only an id, the Faq entry, or a Chat
                // built with its default arguments.
                HelpCenterHomeViewModel::class.java -> HelpCenterHomeViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    helpCenterRepository = helpCenterRepository,
                    onLogout = { coordinator.resetFeature() },
                    onShowProblem = { runIfLast, problemId ->
                        coordinator.pushScreen(
                            screen = Destination.Problem(
                                problemId = problemId,
                            ),
                            animate = runIfLast,
                        )
                    },
                    onShowFaq = { runIfLast ->
                        coordinator.pushScreen(
                            screen = Destination.Faq,
                            animate = runIfLast,
                        )
                    },
                    onShowChat = { runIfLast ->
                        coordinator.pushScreen(
                            screen = Destination.Chat(),
                            animate = runIfLast,
                        )
                    }
                )
                // From a problem the user can push a nested problem that keeps the chosen
                // delivery, an article, a chat or form carrying the problem name and delivery, or
                // a call. For example, onShowArticle(true, 42) pushes Article(42) with animation.
                HelpCenterProblemViewModel::class.java -> HelpCenterProblemViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    helpCenterRepository = helpCenterRepository,
                    deliveriesRepository = deliveriesRepository,
                    onLogout = { coordinator.resetFeature() },
                    onShowProblem = { runIfLast, problemId, delivery ->
                        coordinator.pushScreen(
                            screen = Destination.Problem(
                                problemId = problemId,
                                previouslySelectedDelivery = delivery,
                            ),
                            animate = runIfLast,
                        )
                    },
                    onShowArticle = { runIfLast, articleId ->
                        coordinator.pushScreen(
                            screen = Destination.Article(
                                articleId = articleId,
                            ),
                            animate = runIfLast,
                        )
                    },
                    onShowChat = { runIfLast, problemName, delivery ->
                        coordinator.pushScreen(
                            screen = Destination.Chat(
                                problemName = problemName,
                                selectedDelivery = delivery,
                            ),
                            animate = runIfLast,
                        )
                    },
                    onShowForm = { runIfLast, problemName, deliveryReference ->
                        coordinator.pushScreen(
                            screen = Destination.Form(
                                problemName = problemName,
                                deliveryInternalReference = deliveryReference,
                            ),
                            animate = runIfLast,
                        )
                    },
                    onCall = { runIfLast, phoneNumber ->
                        coordinator.pushScreen(
                            screen = Destination.Call(phoneNumber),
                            animate = runIfLast,
                        )
                    }
                )
                // A sent form goes back through goBack rather than a plain pop. If Home is on the
                // stack, the user lands on Home and not on the problem that opened the form.
                HelpCenterFormViewModel::class.java -> HelpCenterFormViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    helpCenterRepository = helpCenterRepository,
                    onLogout = { coordinator.resetFeature() },
                    onFormSent = { runIfLast ->
                        coordinator.goBack(runIfLast)
                    }
                )
                else -> null
            }.cast()
    }
}
