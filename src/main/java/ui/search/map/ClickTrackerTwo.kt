/*
 * Preferences click handler that records SearchUserPreferencesAction before forwarding the click
 * to the view model's onPreferencesClick.
 */
package ui.search.map

import app.analytics.EventName

internal class ClickTrackerTwo(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.appSettings.track(fragment.requireContext(), EventName.SearchUserPreferencesAction)
        fragment.viewModel.onPreferencesClick()
    }
}
