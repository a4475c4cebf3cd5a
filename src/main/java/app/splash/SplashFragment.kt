/*
 * Hosts the splash flow, using an injected SplashViewModel as its coordinator and keeping the
 * feature it is bound to for later navigation.
 */
package app.splash

import com.garlenex.ui.ScreenState
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class SplashFragment : BaseFeatureFragment<SplashViewModel, SplashScreen>() {

    var currentFeature: ScreenState<*>? = null
        private set

    // The coordinator gets this fragment as its host
    private val injectedViewModel: SplashViewModel by inject { parametersOf(this) }
    override val coordinator: SplashViewModel
        get() = injectedViewModel

    override fun bindFeature(feature: ScreenState<*>) {
        super.bindFeature(feature)
        // Any state other than SplashScreenState resets this to null, which the coordinator treats
        // as no feature given.
        currentFeature = (feature as? ScreenState.SplashScreenState)?.base
    }

}
