/*
 * Hosts the support feature and gets its coordinator from Koin, passing itself as the injection
 * parameter.
 */
package app.navigation

import ui.base.BaseFeatureFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SupportFragment : BaseFeatureFragment<SupportCoordinator, Destination>() {

    override val coordinator by inject<SupportCoordinator> { parametersOf(this) }
}
