package home

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

/**
 * Host of the account tab; the coordinator is built with this fragment.
 */
class HomeFragment : BaseFeatureFragment<HomeCoordinator, HomeScreen>() {

    /**
     * Resolved lazily on first use, with this fragment passed as the host parameter.
     */
    override val coordinator: HomeCoordinator by inject { parametersOf(this) }
}
