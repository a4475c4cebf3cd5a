/*
 * Declares the fixed set of status screens, each a titled coordinator screen. Loading, maintenance
 * and error carry a title resource, while WebPage and Empty keep the null default.
 */
package app.screen

import androidx.annotation.StringRes
import app.coordinator.Screen as CoordinatorScreen
import com.garlenex.R

sealed class StatusScreen(
    @StringRes titleRes: Int? = null,
    isDarkModeEnabled: Boolean = true,
) : CoordinatorScreen.TitledScreen(
    titleRes = titleRes,
    isShowToolbar = isDarkModeEnabled,
) {

    object Loading : StatusScreen(titleRes = R.string.loading)

    object Maintenance : StatusScreen(titleRes = R.string.maintenance_no_page)

    class WebPage(val url: String) : StatusScreen()

    object Empty : StatusScreen()

    object Error : StatusScreen(titleRes = R.string.error)
}
