/*
 * Shows a full-height bottom sheet where the user types an address and picks one of the suggested
 * predictions. Text changes go to the view model's placeAutocomplete, and its predictions, errors
 * and address checks come back through observed LiveData. The text listener is only installed once
 * getUser delivers a non-null user, because queries need that user's delivery country. Clicking a
 * prediction stores its description and asks the view model to check it. A valid result dismisses
 * the sheet and publishes the stored address as a fragment result, while an invalid one shows a
 * blocking message dialog.
 */
package norvitix.form

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.analytics.EventName
import app.util.addAfterTextChangedListener
import app.util.logScreenView
import app.util.observeAlways
import app.util.observeNonNull
import app.util.toggleVisibility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlenex.R
import app.binding.InputFormBinding as BottomSheetSearchAddressBinding
import com.garlenex.model.models.googleMaps.Prediction
import app.delivery3.UserHeader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dialog.MessageDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseBindingBottomSheet

class SearchAddressBottomSheet :
    BaseBindingBottomSheet<BottomSheetSearchAddressBinding, SearchAddressAndroidViewModel>(BottomSheetSearchAddressBinding::inflate) {

    override val viewModel: SearchAddressAndroidViewModel by viewModel()
    private val placesClient by inject<Analytics>()
    private val adapter = AddressSuggestionAdapter(this::onItemClicked)

    /**
     * Description of the last clicked prediction. It is what gets published when the view model
     * reports the address valid, so onItemClicked sets it before calling the view model.
     */
    private var selectedAddress = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Peek height equals the full screen height in pixels, so even the collapsed state shows
        // the whole sheet.
        dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        return dialog
    }

    override fun onStart() {
        super.onStart()
        (requireView().parent as? ViewGroup)?.apply {
            // Stretches the sheet's container to the same screen height so the content fills it.
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().logScreenView("Recherche Adresse", "search_address")
        viewModel.userLiveData.observeAlways(viewLifecycleOwner, ::onUser)
        viewModel.predictions.observeNonNull(viewLifecycleOwner, ::onResult)
        viewModel.errors.observeNonNull(viewLifecycleOwner) { showEmptyState() }
        viewModel.addressValid.observeNonNull(viewLifecycleOwner, ::onIsValidAddress)

        withBinding {
            inputEdit.setHint(R.string.hint_address)
            button.setOnClickListener { dismiss() }

            listView.layoutManager = LinearLayoutManager(requireContext())
            listView.adapter = adapter

            // The status text starts visible only when Firebase mode is on.
            textView.toggleVisibility(viewModel.isFirebaseEnabled)

            inputEdit.requestFocus()
            dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
            // Loading the user feeds onUser, which attaches the text listener, so typing queries
            // nothing until a user arrives.
            viewModel.getUser()
        }
    }

    private fun onIsValidAddress(isValid: Boolean) {
        if (isValid) {
            dismiss()
            // The result is set after dismiss(). It carries selectedAddress under
            // EXTRA_TRIP_ADDRESS for whoever listens on REQUEST_CODE_TRIP_ADRRESS.
            setFragmentResult(
                "REQUEST_CODE_TRIP_ADRRESS",
                bundleOf("EXTRA_TRIP_ADDRESS" to selectedAddress)
            )
        } else {
            MessageDialog.Builder(requireContext())
                .setIconRes(R.drawable.ic_truck_with_chrono)
                .setTitleRes(R.string.trip_address_dialog_title)
                .setDescriptionRes(R.string.trip_address_dialog_message)
                .addFilledButtonRes(R.string.ok) {
                    it.dismissAllowingStateLoss()
                }
                .setCancelable(false)
                .create()
                .show(childFragmentManager, "")
        }
    }

    private fun onItemClicked(prediction: Prediction) {
        selectedAddress = prediction.description
        // If the fragment has no tag the method returns here, leaving selectedAddress updated but
        // starting no check.
        viewModel.onItemClicked(prediction, tag ?: return)
    }

    private fun showEmptyState() {
        placesClient.track(requireContext(), EventName.SearchError)
        binding?.textView?.text = getString(R.string.error_retrieving_address_list)
    }

    private fun onResult(predictions: List<Prediction>) {
        withBinding {
            adapter.predictions = predictions
            // Text is replaced only for an empty list. For a non-empty list the view is hidden, so
            // its old text does not matter.
            if (predictions.isEmpty())
                textView.text = getString(R.string.no_address_match_your_research)
            textView.toggleVisibility(predictions.isEmpty())
        }
    }

    private fun onUser(user: UserHeader?) = withBinding {
        user ?: return@withBinding

        // Captured by the listener below, so it persists across text changes and holds the pending
        // search.
        var job: Job? = null

        // Without Firebase, every change queries immediately, with no length limit or delay.
        inputEdit.addAfterTextChangedListener { text ->

            if (viewModel.isFirebaseEnabled) {

                // When we write, we ensure that we cancel the previous task
                job?.cancel()

                // Typing a fifth character starts a job. Each further keystroke within 400 ms
                // cancels it and starts another, so only the text left after a 400 ms pause is
                // queried.
                if (text.length >= 5) {
                    // Then when we write, we launch a new task with a delay
                    job = lifecycleScope.launch {

                        delay(400)

                        // Without a delivery country the delayed job ends without querying.
                        if (user.hasDeliveryCountry)
                            viewModel.placeAutocomplete(text, user.deliveryCountry)
                    }
                } else {
                    // When the query is too short, we display this text
                    textView.text = getString(R.string.find_location)
                    // The cancel above also drops any pending query when the text shrinks below
                    // five characters.
                    textView.toggleVisibility(adapter.predictions.isEmpty())
                }
            } else if (user.hasDeliveryCountry) viewModel.placeAutocomplete(text, user.deliveryCountry)
        }

        inputEdit.requestFocus()
    }
}
