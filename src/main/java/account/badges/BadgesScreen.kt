/*
 * Lists the Badges feature's screens, each with an optional title string resource.
 */
package account.badges

import app.coordinator.Screen
import com.garlenex.R

sealed class BadgesScreen(title: Int?) : Screen.TitledScreen(title) {
    /**
     * Overview of badges.
     */
    object BadgesListScreen : BadgesScreen(R.string.overview)
}
