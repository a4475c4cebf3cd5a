/*
 * Hosts the Badges feature and lazily gets its coordinator from Koin, passing this fragment as the
 * injection parameter.
 */
package account.badges

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

/**
 * Host fragment of the Badges feature.
 */
class BadgesHostFragment : BaseFeatureFragment<BadgesCoordinator, BadgesScreen>() {

    override val coordinator: BadgesCoordinator by inject { parametersOf(this) }
}
