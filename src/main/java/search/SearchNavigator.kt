/*
 * Performs the search feature's fragment work inside the host fragment. It keeps one map fragment
 * under a fixed tag, refreshes or back-navigates that map when it is already visible, and
 * otherwise replaces it with a new one. It also launches the app share chooser.
 */
package search

import android.content.Intent
import androidx.fragment.app.Fragment
import app.coordinator.FeatureNavigator
import app.util.replaceFragment
import com.garlenex.R
import com.garlenex.ui.ScreenState
import ui.base.BackPressHandler
import ui.search.map.MapFragment

class SearchNavigator(fragment: SearchHost,
                      featureNavigator: FeatureNavigator<ScreenState<*>>) :
    BackPressHandler(fragment, featureNavigator) {

    companion object {
        private const val TAG_FRAGMENT_START = "START"
    }

    /**
     * The back press runs before the lookup, so the refresh applies only if the tagged map is
     * still visible afterwards.
     */
    fun popStartFragment() {
        handleBackPress()
        val fragmentManager = fragment.childFragmentManager
        val startFragment: Fragment? = fragmentManager.findFragmentByTag(TAG_FRAGMENT_START)
        if (startFragment is MapFragment && startFragment.isVisible) {
            startFragment.reloadMapData(refreshMap = true)
        }
    }


    fun showStartFragment(reload: Boolean, popBack: Boolean, deliveryId: String?, deliveryInternalReference: String?) {

        val fragmentManager = fragment.childFragmentManager
        val startFragment: Fragment? = fragmentManager.findFragmentByTag(TAG_FRAGMENT_START)
        // A visible map ignores deliveryId and deliveryInternalReference; those values only reach
        // a newly created MapFragment. When popBack is set, the map gets first refusal on the back
        // press, and the handler's own back press runs only if the map declines.
        if (startFragment is MapFragment && startFragment.isVisible) {
            if (reload) {
                startFragment.reloadMapData(refreshMap = true, showLoading = true, animateCamera = true)
            } else if(popBack && !startFragment.handleBackPress()) {
                handleBackPress()
            }
        } else {
            if (fragment.isFeatureEnabled) {
                fragmentManager.replaceFragment(MapFragment.newInstance(deliveryId, deliveryInternalReference),
                                null,
                                tag = TAG_FRAGMENT_START)
            } else {
                fragmentManager.replaceFragment(MapFragment.newInstance(deliveryId, deliveryInternalReference),
                                tag = TAG_FRAGMENT_START)
            }
        }
    }

    fun shareApp() {
        val context = fragment.requireContext()
        Intent(Intent.ACTION_SEND)
            .apply {
                // The shared text is the discovery string followed directly by a fixed address,
                // with no separator.
                putExtra(Intent.EXTRA_TEXT, "${context.getString(R.string.home_help_discovered_app)}${"https://www.deliveryapp.example"}")
                type = "text/plain"
            }
            .let {
                Intent.createChooser(it, context.getString(R.string.home_help_share_title))
            }
            .let(fragment::startActivity)
    }
}
