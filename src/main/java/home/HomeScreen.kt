package home

import app.coordinator.Screen
import com.garlenex.R

/**
 * Screens of the account tab; the tab opens on its menu.
 */
sealed class HomeScreen(titleRes: Int? = null) : Screen.TitledScreen(titleRes) {
    /**
     * The menu takes the account title, the referral screen the referrals category title.
     */
    object MenuScreen : HomeScreen(R.string.title_account)
    object ReferralScreen : HomeScreen(R.string.badge_category_referrals)
}
