/*
 * Hosts the about feature, injecting its coordinator from Koin with this fragment as parameter.
 */
package app.screen

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

public class AboutFeatureFragment : BaseFeatureFragment<AboutCoordinator, StatusScreen>() {

    override val coordinator: AboutCoordinator by inject { parametersOf(this) }
}
