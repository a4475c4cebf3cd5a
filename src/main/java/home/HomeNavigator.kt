package home

import android.content.Intent
import app.coordinator.FeatureNavigator
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import profile.referral.ProfileInvitationFragment
import ui.base.BackPressHandler

/**
 * Shows the account tab's screens in the host fragment's child fragment manager.
 */
class HomeNavigator(
    fragment: HomeFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

    /**
     * Each call replaces the child fragment with a new menu instance.
     */
    fun showMenu() {
        fragment.childFragmentManager.replaceFragment(AccountMenuFragment())
    }

    fun showReferral() {
        fragment.childFragmentManager.replaceFragment(ProfileInvitationFragment.create())
    }

    /** Hands the referral code to the system share sheet. */
    fun shareReferralCode(code: String) {
        // Only the bare code is shared, as plain text.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code)
        // A null title leaves the chooser with the system's default heading.
        fragment.startActivity(Intent.createChooser(send, null))
    }
}
