/*
 * Hosts the profile feature and gets its coordinator from Koin, passing this fragment as the
 * injection parameter.
 */
package profile

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class ProfileHost : BaseFeatureFragment<ProfileCoordinator, ProfileScreen>() {

    /**
     * Resolved lazily, on the first read of coordinator.
     */
    private val coordinatorLazy = inject<ProfileCoordinator> { parametersOf(this) }

    override val coordinator: ProfileCoordinator
        get() = coordinatorLazy.value
}
