/*
 * Hosts the IBAN feature, getting its coordinator from Koin with this fragment as the parameter,
 * and ties the activity's bottom navigation to the current screen once the view exists.
 */
package account.iban

import android.os.Bundle
import android.view.View
import com.garlenex.ui.MainActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

/**
 * Host fragment of the Ibans feature.
 */
class IbanHostFragment : BaseFeatureFragment<IbanCoordinator, IbanScreen>() {

    override val coordinator: IbanCoordinator by inject { parametersOf(this) }

    @Suppress("NestedBlockDepth")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom navigation shows only while the feature is not locked and the new screen is not
        // the mandate ToggleScreen; outside MainActivity the callback does nothing.
        coordinator.onScreenChanged = {
            (requireActivity() as? MainActivity)?.showBottomNavigation(!featureLocked && it !is IbanScreen.ToggleScreen)
        }
    }
}
