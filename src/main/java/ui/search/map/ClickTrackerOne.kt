/*
 * Share click handler that records the SearchShare event through appSettings, then forwards the
 * click to the view model.
 */
package ui.search.map

import app.analytics.EventName

internal class ClickTrackerOne(private val fragment: MapFragment) : () -> Unit {

    override fun invoke() {
        fragment.appSettings.track(fragment.requireContext(), EventName.SearchShare)
        fragment.viewModel.onShareClick()
    }
}
