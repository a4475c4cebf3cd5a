/*
 * Turns coordinator requests into visible content for the about feature. Each show method replaces
 * the content of the host fragment's child fragment manager with a newly created fragment, while
 * openUrl launches the url in a custom tab with its own start and exit animations. The host
 * fragment and feature navigator go to BackPressHandler.
 */
package app.screen

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.elnevex.DataCopyFragment
import app.coordinator.FeatureNavigator
import app.licences.LicencesFragment
import app.terms.CguFragment
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import about.AboutFragment
import ui.base.BackPressHandler

class AboutNavigator(
    fragment: AboutFeatureFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

    fun showAboutDetails() {
        fragment.childFragmentManager.replaceFragment(
            AboutFragment.create()
        )
    }

    fun showSettings() {
        fragment.childFragmentManager.replaceFragment(CguFragment.newInstance(false))
    }

    /**
     * requireContext throws when the fragment is not attached, so this must only run while the
     * host fragment is attached.
     */
    fun openUrl(url: String) {
        fragment.requireContext().let { context ->
            // transition animation resources of the custom tab
            CustomTabsIntent.Builder()
                .setStartAnimations(context, 2130771998, 2130772002)
                .setExitAnimations(context, 2130772002, 2130772000)
                .build().let { customTabsIntent ->
                    customTabsIntent.launchUrl(context, Uri.parse(url))
                }
        }
    }

    fun showSupport() {
        fragment.childFragmentManager.replaceFragment(
            DataCopyFragment.newInstance()
        )
    }

    fun showLicenses() {
        fragment.childFragmentManager.replaceFragment(
            LicencesFragment.newInstance()
        )
    }

}
