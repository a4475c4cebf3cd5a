/*
 * Lists the splash flow's screens, none with a toolbar; only Finished is kept off the back stack.
 */
package app.splash

import app.coordinator.Screen
import errorscreen.ErrorState

sealed class SplashScreen(backStackEnabled: Boolean = true) :
    Screen.MinimalScreen(isShowToolbar = false, isBackStackEnabled = backStackEnabled) {
    object Idle : SplashScreen()
    object Finished : SplashScreen(false)
    class Error(val errorType: ErrorState) : SplashScreen()
}
