/*
 * Shows or hides the completion documents list on a panel binding, runs the fragment's rotation
 * animator to match, and records an open or close event. Each invocation with a binding performs
 * one toggle.
 */
package ui.search.map

import app.analytics.EventName
import android.view.View.VISIBLE
import app.binding.MapPanelBinding
import app.util.toggleVisibility

internal class CompletionDocumentsBinder(
    private val toggle: Boolean?,
    private val fragment: MapFragment
) :
    (MapPanelBinding) -> Unit {

    /**
     * Toggle the documents global status detail.
     */
    private fun bindCompletionDocuments(binding: MapPanelBinding) {
        val list = binding.completionDocuments
        // A null toggle flips the current state, so a visible list gets false and is hidden; a
        // non-null toggle forces that state.
        val visible = toggle ?: (list.visibility != VISIBLE)
        list.toggleVisibility(visible)

        // Branches on the list's visibility after toggleVisibility, not on visible, so the two
        // agree only when that helper applied the value.
        val eventName = if (list.visibility == VISIBLE) {
            list.scrollToPosition(0)
            list.startLayoutAnimation()
            // With a forced toggle, the animator starts only while hasPendingBooking is false, and
            // the flag is then set, so later forced opens skip the start; a flip always starts it.
            if (toggle != null) {
                if (!fragment.hasPendingBooking) {
                    fragment.hasPendingBooking = true
                    fragment.rotationAnimator.start()
                }
            } else {
                fragment.rotationAnimator.start()
            }
            EventName.OpenCompletionDocsList
        } else {
            fragment.rotationAnimator.reverse()
            EventName.CloseCompletionDocsList
        }
        fragment.appSettings.track(fragment.requireContext(), eventName)
    }

    override fun invoke(binding: MapPanelBinding) {
        bindCompletionDocuments(binding = binding)
    }
}
