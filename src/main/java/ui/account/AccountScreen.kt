/*
 * Lists the account feature's two screens. Only the start screen shows the account menu, and its
 * enabled flag is set true by the edit action to trigger a reload.
 */
package ui.account

import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import app.coordinator.Screen
import com.garlenex.R

sealed class AccountScreen(@StringRes titleRes: Int? = null, @MenuRes menuRes: Int? = null) : Screen.TitledScreen(titleRes, menuRes = menuRes){
    class AccountStartScreen(val enabled: Boolean = false) : AccountScreen(R.string.title_account, R.menu.fragment_account)
    object AccountListScreen : AccountScreen(R.string.title_account)
}
