/*
 * Drives navigation inside one feature fragment over a stack of screens. pushScreen records and
 * announces a screen. pop removes a screen and hands it to dispatchScreen. restoreScreen refills
 * an empty stack or replays a deferred push. onScreenChanged is a settable listener.
 */
package app.coordinator

import app.util.peekOrNull
import com.garlenex.ui.ScreenState
import java.util.Stack
import ui.base.BaseFeatureFragment

abstract class ScreenCoordinator<S: Screen>(
    val coordinatorHost: BaseFeatureFragment<*, S>,
    val featureNavigator: FeatureNavigator<ScreenState<*>>,
) {
    abstract val viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory

    abstract val defaultScreen: S

    val backStack = Stack<S>()

    private var pendingScreen: S? = null

    var onScreenChanged: (S) -> Unit = {}

    abstract fun onScreenShown(screen: S)

    fun resetFeature() {
        featureNavigator.reset()
        featureNavigator.navigate(ScreenState.HdScreenState(isVisible = true))
    }

    open fun shouldInterceptPop(animate: Boolean, pop: S): Boolean = false

    fun pop(animate: Boolean, intercept: Boolean = false) {
        // The last screen is never removed. With [A, B], B is popped, A is announced and B is
        // dispatched. With [A], A stays, is announced and is dispatched.
        val currentScreen = if (backStack.size > 1) backStack.pop() else backStack.peekOrNull()
        if (currentScreen != null) {
            backStack.peekOrNull()?.let { onScreenChanged(it) }
            if (!(intercept && shouldInterceptPop(animate, currentScreen)))
                dispatchScreen(animate, currentScreen)
        }
    }

    fun restoreScreen(animate: Boolean, screen: S?) {
        if (backStack.empty()) {
            pushScreen(animate, screen ?: defaultScreen)
        } else {
            pendingScreen?.let {
                pushScreen(animate, it)
                // A non-animated restore keeps the pending screen, so a later restore pushes it
                // again.
                if (animate) pendingScreen = null
            }
        }
    }

    fun pushScreen(animate: Boolean, screen: S) {
        // A TitledScreen pushed without animation is only stored for restoreScreen, and the
        // navigator shows FcScreenState instead.
        if (screen is Screen.TitledScreen && !animate) {
            pendingScreen = screen
            featureNavigator.navigate(ScreenState.FcScreenState(true))
        } else {
            if (screen.isBackStackEnabled) backStack.push(screen)
            onScreenChanged(screen)
            onScreenShown(screen)
        }
    }

    open fun hasScreenChanged(): Boolean {
        val currentScreen = backStack.peekOrNull()
        // A disabled feature always counts as changed. Otherwise, changed means the top screen's
        // class differs from defaultScreen's, and an empty stack also counts as changed.
        return if (!coordinatorHost.isFeatureEnabled) true
        else !(currentScreen?.javaClass == defaultScreen.javaClass &&
                currentScreen?.javaClass?.name == defaultScreen.javaClass.name)
    }

    /**
     * Receives the screen left by [pop] unless [shouldInterceptPop] handled it.
     */
    abstract fun dispatchScreen(animate: Boolean, screen: S)

    abstract fun handleAction(animate: Boolean, actionId: Int): Boolean
}
