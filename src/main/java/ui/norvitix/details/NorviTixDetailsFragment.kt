/*
 * Shows the details of one regular trip in a bottom sheet. newInstance stores the trip id in the
 * arguments. onViewCreated then logs a screen view, observes the view model's selectedTrip and
 * asks the view model to load that id. Each trip that arrives is passed to onTripSelected, which
 * fills the text views and shows or hides the departure and return groups. The button dismisses
 * the sheet.
 */
package ui.norvitix.details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.DetailsPanelBinding
import app.delivery3.TripSummary
import app.util.logScreenView
import app.util.observeNonNull
import app.util.toggleVisibility
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseBindingBottomSheet

class NorviTixDetailsFragment : BaseBindingBottomSheet<DetailsPanelBinding, NorviTixDetailsViewModel>(
    inflate = DetailsPanelBinding::inflate,
) {
    override val viewModel: NorviTixDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().logScreenView(
            screenName = SCREEN_NAME,
            openScreen = SCREEN_CLASS,
        )

        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed,
        // and each posted trip redraws the panel.
        this@NorviTixDetailsFragment.viewModel.selectedTrip
            .observeNonNull(lifecycleOwner = this@NorviTixDetailsFragment.viewLifecycleOwner, action = ::onTripSelected)

        // With no arguments no load is started and the fields stay as inflated; a missing key
        // falls back to an empty id.
        this@NorviTixDetailsFragment.arguments?.let { args ->
            val tripId = args.getString(TRIP_ID, "")
            this@NorviTixDetailsFragment.viewModel.loadNorviTix(tripId = tripId)
        }

        this@NorviTixDetailsFragment.binding?.let {
            it.button.setOnClickListener { dismiss() }
        }
    }

    private fun onTripSelected(trip: TripSummary) = withBinding {
        seventhTextView.text = trip.name
        // A missing address sets null text, which a TextView shows as empty.
        thirdTextView.text = trip.startAddress?.fullAddress

        firstTextView.text = trip.endAddress?.fullAddress

        fourthTextView.text = trip.departureHour
        eighthTextView.text = trip.returnHour

        // Only the visibility of each group depends on the flags; its texts above are set in every
        // case.
        firstGroup.toggleVisibility(makeVisible = trip.hasDeparture)
        secondGroup.toggleVisibility(makeVisible = trip.hasReturn)
    }

    companion object {
        private const val SCREEN_NAME = "Mes trajets réguliers - Détails"
        private const val SCREEN_CLASS = "regular_trips_details"

        private const val TRIP_ID = "TRIP_ID"

        fun newInstance(tripId: String) = NorviTixDetailsFragment().apply {
            arguments = bundleOf(TRIP_ID to tripId)
        }
    }
}
