package app.ui.norvitix

import app.binding.FragmentNorviTixListBinding
import ui.base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.addGridSpacing
import app.util.observeNonNull
import app.util.setVisible
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.garlenex.R
import ui.norvitix.details.NorviTixDetailsFragment
import obladex.OblaDexFragment
import app.analytics.EventName
import app.dialog.MessageDialog
import app.delivery3.NorviTixData

class NorviTixListFragment :
    BaseFragment<NorviTixListViewModel, FragmentNorviTixListBinding>(
        viewModelClass = NorviTixListViewModel::class.java,
        bindingInflater = FragmentNorviTixListBinding::inflate,
        analyticsScreenName = "Mes trajets réguliers",
        analyticsScreenGroup = "regular_trips",
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a deletion the list is reloaded, so the limit text and the add button follow the
        // new count.
        viewModel.deleteEvent.observeNonNull(viewLifecycleOwner) {
            openAddTrip()
        }

        withBinding {
            tutorial.setOnAddClickedListener {
                viewModel.addNorviTix()
            }
            addTrip.setOnClickListener {
                viewModel.addNorviTix()
            }
            trips.addGridSpacing(resources.getDimensionPixelSize(R.dimen.margin_small))
        }
        viewModel.loadOblaDex()
    }

    override fun showFailure() {
        // Each emission of the trip list redraws the whole screen through onTrips.
        viewModel.tripItems.observeNonNull(viewLifecycleOwner, ::onTrips)
    }

    private fun onTrips(trips:List<NorviTixData>) {
        if (trips.isEmpty()) {
            showTutorial()
        } else {
            showTripsGroup()
        }

        withBinding {
            // A new adapter is built on every emission, so the list is rebuilt from scratch rather
            // than diffed.
            this.trips.layoutManager = LinearLayoutManager(requireContext())
            this.trips.adapter = NorviTixAdapter(
                items = trips,
                onTripDetailsClicked = ::onTripDetailsClicked,
                onTripDeleteClicked = ::onTripDeleteClicked
            )
            // At most 6 regular trips are allowed. With 4 trips, 2 additions remain and the plural
            // text is used; with 5, exactly 1 remains and the singular text is used.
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

            // The add button shows only beside a non-empty list below the limit. An empty list
            // offers adding through the tutorial instead.
            addTrip.setVisible(trips.isNotEmpty() && tripCountLimitReached.not())

        }
    }

    /**
     * For an empty list, the tutorial replaces the trips group.
     */
    private fun showTutorial() {
        withBinding {
            tripsGroup.setVisible(false)
            tutorial.setVisible(true)
            showEmptyState()
        }
    }

    private fun showTripsGroup() {
        withBinding {
            tripsGroup.setVisible(true)
            tutorial.setVisible(false)
        }
    }

    /**
     * The trip is deleted only from the filled button. Both buttons dismiss allowing state loss,
     * so a click after state is saved does not throw.
     */
    private fun onTripDeleteClicked(tripSummary: NorviTixData) {
        MessageDialog.Builder(requireContext())
            .setDescription(
                getString(R.string.text_regular_trips_delete_warning).replace(
                    "{{TRIP_NAME}}", tripSummary.name
                ))
            .addFilledButtonRes(
                textResource = R.string.button_delete,
                onClick = {
                    viewModel.deleteNorviTix(tripSummary.id)
                    it.dismissAllowingStateLoss()
                }
            )
            .addTextButtonRes(
                textResource = R.string.button_cancel,
                onClick = {
                    it.dismissAllowingStateLoss()
                }
            )
            .create()
            .show(childFragmentManager, "")
    }

    private fun onTripDetailsClicked(tripSummary: NorviTixData) {
        NorviTixDetailsFragment.create(tripSummary.id)
            .show(childFragmentManager, "")
    }

    private fun openAddTrip() {
        userLiveData.track(requireContext(), EventName.NorviTixDelete)
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        viewModel.loadOblaDex()
    }

    private fun showOblaDex() {
        OblaDexFragment.create().show(childFragmentManager, null)
    }

    companion object {
        fun create(): NorviTixListFragment {
            return NorviTixListFragment()
        }
    }
}
