/*
 * Swaps the account flow's visible content. Each show method replaces the fragment in the host's
 * child fragment manager with a newly created destination, and back handling is inherited from
 * BackPressHandler.
 */
package app.account.flow

import app.coordinator.FeatureNavigator
import app.profile.documents.DocumentsFragment
import app.documents.nationalid.NationalIdFormFragment
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import nationalid.NationalIdInfoFragment
import app.galnerex.GalneRexFragment
import ui.base.BackPressHandler

class AccountNavigator(
    fragment: AccountFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

    /**
     * The two flags go unchanged to the documents fragment, matching the values a DocumentScreen
     * carries.
     */
    fun showDocument(idCard: Boolean, nationalId: Boolean) {
        fragment.childFragmentManager.replaceFragment(
            DocumentsFragment.newInstance(idCard, nationalId)
        )
    }

    fun showSuccess() {
        fragment.childFragmentManager.replaceFragment(
            NationalIdFormFragment.newInstance()
        )
    }

    fun showRetry() {
        fragment.childFragmentManager.replaceFragment(
            NationalIdInfoFragment.createFragment()
        )
    }

    fun showExit() {
        fragment.childFragmentManager.replaceFragment(
            GalneRexFragment.newInstance()
        )
    }
}
