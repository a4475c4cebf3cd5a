/*
 * Replaces the transport fragment's child fragment for each step: the type list, then the size
 * selection for a chosen type. Back presses are handled by BackPressHandler.
 */
package transport

import app.coordinator.FeatureNavigator
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import alratra.AlraTraFragment
import transporttype.TransportTypeFragment
import ui.base.BackPressHandler

class TransportNavigator(
	fragment: TransportFragment,
	featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

	fun showTransportSelection() {
		fragment.childFragmentManager.replaceFragment(TransportTypeFragment.newInstance())
	}

	fun showSizeSelection(alraTra: String) {
		fragment.childFragmentManager.replaceFragment(AlraTraFragment.newInstance(alraTra))
	}
}
