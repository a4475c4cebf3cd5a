/*
 * Restarts the delivery search. It can first clear the search text and record a refresh event, and
 * it always resets the title.
 */
package ui.search.map

import app.analytics.EventName
import com.garlenex.R

fun refreshDeliveriesJob(fragment: MapFragment, clearFilters: Boolean, trackAnalytics: Boolean, withDetailRequests: Boolean) {
    if (clearFilters) {
        fragment.viewModel.searchText = ""
        // This step is skipped when the fragment has no binding.
        fragment.binding?.pager?.offscreenPageLimit = 2
    }
    if (trackAnalytics) fragment.appSettings.track(fragment.requireContext(), EventName.SearchRefresh)
    fragment.setTitleRes(R.string.app_name)
    // Passes withDetailRequests through to the view model's search unchanged.
    fragment.viewModel.searchDeliveries(withDetailRequests)
}
