/*
 * Defines every screen of the search feature as a sealed hierarchy, so when-expressions over
 * SearchScreen, like those in the coordinator, can cover every case. By default a screen has
 * screenFullScreen true and the action-bar and bottom-nav flags false.
 */
package search

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import app.coordinator.Screen
import app.delivery3.DocumentsUiState
import com.ixsafen.android.sdk.capture.R

sealed class SearchScreen(
    @StringRes title: Int? = null,
    @DrawableRes icon: Int? = null,
    @MenuRes menu: Int? = null,
    backStack: Boolean = true,

    @AttrRes snackbarColor: Int = R.attr.colorPrimaryVariant,
    screenFullScreen: Boolean = true,
    screenShowActionBar: Boolean = false,
    screenShowBottomNav: Boolean = false
) : Screen.TitledScreen(title,
                 icon,
                 true,
                 menu,
                 backStack,
                 styleAttr = snackbarColor,
    isFullScreen = screenFullScreen,
                 isImmersive = screenShowActionBar,
    isHasBottomNav = screenShowBottomNav) {

    /**
     * The only screen with an icon, a menu and colorPrimary, and the only one with
     * screenFullScreen false and the action-bar and bottom-nav flags true. It also carries the
     * deep-link ids and the reload and popBack flags that showStartFragment reads.
     */
    class SearchResults(val deliveryId: String? = null,
                        val deliveryInternalReference: String? = null,
                        val reload: Boolean = false,
                        val popBack: Boolean = false,
                        backStack: Boolean = true) : SearchScreen(icon = R.drawable.ic_search,
        menu = R.menu.menu_search, backStack = backStack, snackbarColor = R.attr.colorPrimary, screenFullScreen = false, screenShowActionBar = true, screenShowBottomNav = true )

    /**
     * Every remaining screen passes backStack false and sets no title, icon or menu.
     */
    object Back : SearchScreen(backStack = false)

    object AccountAddress : SearchScreen(backStack = false)

    object Nearby : SearchScreen(backStack = false)

    object Help : SearchScreen(backStack = false)

    object Share : SearchScreen(backStack = false)

    object Home : SearchScreen(backStack = false)

    object DocumentsPending : SearchScreen(backStack = false)

    /**
     * The only screen besides SearchResults that carries data: its DocumentsUiState ends up in the
     * status dialog.
     */
    class AccountStatus(val accountStatus: DocumentsUiState) : SearchScreen(backStack = false)

    object Recent : SearchScreen(backStack = false)

    object HomeAccess : SearchScreen(backStack = false)

    object Filters : SearchScreen(backStack = false)
}
