/*
 * Hosts the transport feature; Koin lazily injects its coordinator, passing this fragment as the
 * parameter.
 */
package transport

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class TransportFragment : BaseFeatureFragment<TransportCoordinator, TransportScreen>() {

	override val coordinator: TransportCoordinator by inject { parametersOf(this) }
}
