/*
 * Lists the screens of the account flow, each with an optional title resource and a flag for
 * whether it may enter the back stack.
 */
package app.account.flow

import app.coordinator.Screen
import com.garlenex.R

sealed class AccountScreen(
    titleRes: Int? = null,
    backStackEnabled: Boolean = true
) : Screen.TitledScreen(titleRes = titleRes, isBackStackEnabled = backStackEnabled) {
    /**
     * This is the only screen that carries data. Both flags default to false, and the deep-link
     * resolver sets at most one of them.
     */
    class DocumentScreen(
        val idCard: Boolean = false,
        val nationalId: Boolean = false
    ) : AccountScreen(R.string.accountDocumentsTitle)

    object ReviewScreen : AccountScreen(backStackEnabled = false)
    object HelpScreen : AccountScreen(backStackEnabled = false)
    object FinishScreen : AccountScreen(backStackEnabled = true)
    object BackScreen : AccountScreen(backStackEnabled = true)
    object RetryScreen : AccountScreen(backStackEnabled = false)
    object ExitScreen : AccountScreen(R.string.supportDestinationTitle)
}
