/*
 * Shows the account feature's child fragments: the form for the list screen, and a tagged list
 * fragment for the start screen. The tag lets a visible list be found again and reloaded rather
 * than rebuilt.
 */
package ui.account

import app.coordinator.FeatureNavigator
import app.ui.norvitix.NorviTixListFragment
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import norvitix.form.NorviTixFormFragment
import ui.base.BackPressHandler

class AccountNavigator(fragment: AccountFragment, featureNavigator: FeatureNavigator<ScreenState<*>>) :
    BackPressHandler(fragment, featureNavigator) {

    fun openAccountScreen() {
        fragment.childFragmentManager.replaceFragment(NorviTixFormFragment.newInstance())
    }

    fun showStart(reset: Boolean) = fragment.childFragmentManager.run {
        val fragment = findFragmentByTag(REGULAR_TRIP_LISTS)
        // Reloads in place only if reset is true and the tagged fragment is a visible list.
        // Otherwise, including when no fragment has the tag, a new list replaces the content under
        // the same tag.
        if(reset && fragment is NorviTixListFragment && fragment.isVisible) {
            fragment.viewModel.loadOblaDex()
        } else {
            replaceFragment(NorviTixListFragment.create(), tag = REGULAR_TRIP_LISTS)
        }
    }


    companion object {
        private const val REGULAR_TRIP_LISTS = "START"
    }


}
