/*
 * Contract for showing, checking for and clearing a feature container.
 */
package app.coordinator

import app.util.Padding

interface FeatureNavigator<F : ScreenContainer> {

    fun navigate(feature: F, padding: Padding? = Padding())

    fun hasFeature(): Boolean

    fun reset()
}
