/*
 * Screen listing the user's regular trips, capped at six. On creation it asks the view model to
 * load, and it redraws through onTrips each time a trip list is emitted. An empty list shows the
 * tutorial view and opens the OblaDex sheet. A non-empty list shows the trips with a caption
 * saying how many more fit. Delete taps are confirmed in a dialog first, and the view model's
 * delete event then records analytics and loads again.
 */
package app.ui.norvitix

import app.binding.NorviTixTutorialBinding3 as FragmentNorviTixListBinding
import ui.base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.addGridSpacing
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.toggleVisibility
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.garlenex.R
import ui.norvitix.details.NorviTixDetailsFragment
import obladex.OblaDexFragment
import app.analytics.EventName
import app.dialog.MessageDialog
import app.delivery3.TripSummary as NorviTixData

class NorviTixListFragment :
    BaseFragment<NorviTixListViewModel, FragmentNorviTixListBinding>(
        vmClazz = NorviTixListViewModel::class.java,
        inflate = FragmentNorviTixListBinding::inflate,
        analyticsScreen = "Mes trajets réguliers",
        analyticsId = "regular_trips",
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each delete event the view model emits leads to openAddTrip. Nothing here removes the
        // trip from the list directly.
        viewModel.deleteEvent.observeNonNull(viewLifecycleOwner) {
            openAddTrip()
        }

        withBinding {
            tutorialView.setOnAddClickedListener {
                viewModel.addNorviTix()
            }
            actionButton.setOnClickListener {
                viewModel.addNorviTix()
            }
            // Spacing is added once per view, while onTrips replaces the layout manager and
            // adapter on every emission.
            tutorialList.addGridSpacing(resources.getDimensionPixelSize(R.dimen.margin_small))
        }
        viewModel.loadOblaDex()
    }

    override fun showFailure() {
        // Each emission of the trip list redraws the whole screen through onTrips, once: a view
        // made again (back from the form) waits for the reloaded list, not the earlier one.
        viewModel.tripItems.observeAndClear(viewLifecycleOwner, ::onTrips)
    }

    private fun onTrips(trips:List<NorviTixData>) {
        if (trips.isEmpty()) {
            showTutorial()
        } else {
            showTripsGroup()
        }

        withBinding {
            this.tutorialList.layoutManager = LinearLayoutManager(requireContext())
            // A new adapter is built for each emission because NorviTixAdapter holds a fixed list
            // and has no update method.
            this.tutorialList.adapter = NorviTixAdapter(
                items = trips,
                onTripDetailsClicked = ::onTripDetailsClicked,
                onTripDeleteClicked = ::onTripDeleteClicked
            )
            // With 5 trips, remainingAdditions is 1 and the singular text is used. With 3 trips it
            // is 3 and the plural text is used. At 6 or more trips the limit text is shown, and
            // the zero or negative remainder is never displayed.
            val tripCountLimitReached = trips.count() >= 6
            val remainingAdditions = 6 - trips.count()
            descriptionText.text =  if (!tripCountLimitReached && remainingAdditions == 1) {
                getString(R.string.text_regular_trips_add_more)
                    .replace("{{TRIP_COUNT}}", remainingAdditions.toString())
            } else if (!tripCountLimitReached) {
                getString(R.string.text_regular_trips_add_more_plural)
                    .replace("{{TRIP_COUNT}}", remainingAdditions.toString())
            } else {
                getString(R.string.text_regular_trips_limit_reached)
            }

            // The add button shows only with 1 to 5 trips. With an empty list, the tutorial view's
            // own add action takes its place.
            actionButton.toggleVisibility(trips.isNotEmpty() && tripCountLimitReached.not())

        }
    }

    /**
     * For an empty list, the tutorialView replaces the trips group.
     */
    private fun showTutorial() {
        withBinding {
            tutorialGroup.toggleVisibility(false)
            tutorialView.toggleVisibility(true)
            // The OblaDex sheet opens each time an empty list arrives.
            showOblaDex()
        }
    }

    private fun showTripsGroup() {
        withBinding {
            tutorialGroup.toggleVisibility(true)
            tutorialView.toggleVisibility(false)
        }
    }

    private fun onTripDeleteClicked(tripSummary: NorviTixData) {
        // The trip name replaces the {{TRIP_NAME}} placeholder in the warning text. Only the
        // delete button calls the view model, and both buttons close with dismissAllowingStateLoss
        // so that closing after state is saved doesn't throw.
        MessageDialog.Builder(requireContext())
            .setDescription(
                getString(R.string.text_regular_trips_delete_warning).replace(
                    "{{TRIP_NAME}}", tripSummary.name
                ))
            .addFilledButtonRes(
                labelRes = R.string.button_delete,
                action = {
                    viewModel.deleteNorviTix(tripSummary.id)
                    it.dismissAllowingStateLoss()
                }
            )
            .addTextButtonRes(
                labelRes = R.string.button_cancel,
                action = {
                    it.dismissAllowingStateLoss()
                }
            )
            .create()
            .show(childFragmentManager, "")
    }

    private fun onTripDetailsClicked(tripSummary: NorviTixData) {
        // Details open as a child dialog, given only the trip id.
        NorviTixDetailsFragment.newInstance(tripSummary.id)
            .show(childFragmentManager, "")
    }

    /**
     * Runs after the view model reports a delete. It logs the delete to app analytics and to
     * Adjust, then calls loadOblaDex again, the same load that runs at startup.
     */
    private fun openAddTrip() {
        appSettings.track(requireContext(), EventName.NorviTixDelete)
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        viewModel.loadOblaDex()
    }

    private fun showOblaDex() {
        OblaDexFragment.newInstance().show(childFragmentManager, null)
    }

    companion object {
        fun create(): NorviTixListFragment {
            return NorviTixListFragment()
        }
    }
}
