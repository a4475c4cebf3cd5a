/*
 * Runs the form for adding a regular trip: a name, start and end addresses, an optional pair of
 * times, and a direction flag. Each address field opens a SearchAddressBottomSheet tagged
 * DEPARTURE or ARRIVAL, and the address comes back as a fragment result. Each time field opens a
 * 24-hour picker that starts at the last confirmed time. Submit gathers the field texts and sends
 * them to the view model. The view model then answers in one of three ways: a trip list that sets
 * the default name hint, a validation error that moves focus to a field, or an added event that
 * triggers analytics and a delayed notification.
 */
package norvitix.form

import android.os.Bundle
import android.view.View
import app.analytics.EventName
import app.binding.SwitchFormBinding as FragmentRegularTripFormBinding
import app.delivery3.TripSummary
import app.util.hideKeyboard
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.toggleVisibility
import com.garlenex.R
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.base.BaseFragment

class NorviTixFormFragment :
    BaseFragment<NorviTixFormAndroidViewModel, FragmentRegularTripFormBinding>(
        NorviTixFormAndroidViewModel::class.java,
        FragmentRegularTripFormBinding::inflate,
        TITLE,
        ANALYTICS_PAGE_KEY,
    ) {

    companion object {
        private const val TITLE = "Mes trajets réguliers - Ajout"
        private const val ANALYTICS_PAGE_KEY = "regular_trips_add"

        private const val REQUEST_CODE_TRIP_ADRRESS = "REQUEST_CODE_TRIP_ADRRESS"
        private const val EXTRA_TRIP_ADDRESS = "EXTRA_TRIP_ADDRESS"

        private const val DEPARTURE = "DEPARTURE"
        private const val ARRIVAL = "ARRIVAL"

        fun newInstance() = NorviTixFormFragment()
    }

    /**
     * Flipped by every tap on the swap image and sent with the trip on submit. setReversed lets
     * other code set it directly.
     */
    private var isReversed: Boolean = false

    /**
     * Hour and minute values that seed each picker and are replaced on confirm. Their defaults
     * match the 8:00 and 14:00 hints.
     */
    private var departureTime = Pair(8, 0)
    private var returnTime = Pair(14, 0)

    override fun onPause() {
        super.onPause()

        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.oblaDex.observeNonNull(viewLifecycleOwner, ::onOblaDex)
        viewModel.validationErrors.observeNonNull(viewLifecycleOwner, ::onFocusField)
        viewModel.addedEvent.observeAndClear(viewLifecycleOwner) { onNorviTixAdded() }

        withBinding {
            confirmInput.hint = "8:00"

            nameInput.hint = "14:00"

            // Setup inputs
            setTimeClickListener(confirmInput, DEPARTURE)
            setTimeClickListener(nameInput, ARRIVAL)

            // Setup switch
            switchMaterial.setOnCheckedChangeListener { view, isChecked ->
                optionGroup.toggleVisibility(isChecked, View.INVISIBLE)
            }

            // Setup inputs
            setAddressClickListener(passwordInput, DEPARTURE)
            setAddressClickListener(emailInput, ARRIVAL)

            // Reverse addresses
            flagImage.setOnClickListener {
                appSettings.track(requireContext(), EventName.NorviTixSwitchAddresses)

                // Two taps bring the flag back to false and the address texts back to their first
                // places.
                isReversed = !isReversed

                // Turns the image half a turn on each tap, so every second tap shows it the
                // original way round again.
                flagImage.animate().rotationXBy(180.0F)

                // The arrival text goes into the departure field (passwordInput) and the departure
                // text into emailInput.
                val inputOne = emailInput.text
                val inputTwo = passwordInput.text

                passwordInput.setText(inputOne)
                emailInput.setText(inputTwo)
            }

            childFragmentManager.setFragmentResultListener(REQUEST_CODE_TRIP_ADRRESS, viewLifecycleOwner) { key, bundle ->
                when (key) {
                    REQUEST_CODE_TRIP_ADRRESS -> {
                        val fragment =
                            childFragmentManager.findFragmentByTag(DEPARTURE)

                        // A sheet still found under the DEPARTURE tag sends the result to the
                        // departure field (passwordInput). Any other case fills the arrival field
                        // (emailInput).
                        val input = if (fragment != null) {
                            passwordInput
                        } else {
                            emailInput
                        }

                        // If the key is missing, the empty default clears the chosen field.
                        val address = bundle.getString(EXTRA_TRIP_ADDRESS, "")

                        input.setText(address)
                    }
                    else -> {
                    }
                }
            }

            submitButton.setOnClickListener {
                // Retrieve values from the UI
                val name = zipInput.text.toString().trim()
                val startAddress = passwordInput.text.toString().trim()
                val endAddress = emailInput.text.toString().trim()
                // These hold the field text, which stays empty if no time was picked, because the
                // 8:00 and 14:00 hints are never read. They are null when the switch is off.
                val departureTime =
                    if (switchMaterial.isChecked) confirmInput.text.toString()
                        .trim() else null
                val arrivalTime =
                    if (switchMaterial.isChecked) nameInput.text.toString().trim() else null
                // When no name is typed, the hint is used, which onOblaDex sets to the trip
                // count plus one, e.g. 2 saved trips give number 3.
                val groupedName = name.ifEmpty { zipInput.hint.toString() }

                viewModel.addNorviTix(
                    groupedName,
                    startAddress,
                    endAddress,
                    departureTime,
                    arrivalTime,
                    isReversed,
                )
            }
        }

        viewModel.getOblaDex()
    }

    fun setReversed(isReversed: Boolean) {
        this.isReversed = isReversed
    }

    fun isReversed() = isReversed

    /**
     * Each of the four validation errors maps to one input. The address and time inputs lose
     * focusability when tapped, so focus is set up here again before requesting it.
     */
    private fun onFocusField(field: NorviTixFormAndroidViewModel.ValidationError) {
        val view = binding?.run {
            when (field) {
                NorviTixFormAndroidViewModel.ValidationError.FirstFieldMissing -> confirmInput
                NorviTixFormAndroidViewModel.ValidationError.StartAddressMissing -> passwordInput
                NorviTixFormAndroidViewModel.ValidationError.SecondFieldMissing -> nameInput
                NorviTixFormAndroidViewModel.ValidationError.EndAddressMissing -> emailInput
            }
        }

        // This acts on the root view, not on the chosen input. With true, it only sets
        // focusability and clears nothing.
        binding?.root?.setFieldFocusable(true)

        view?.requestFocus()
    }

    private fun onNorviTixAdded() {
        // Analytics
        appSettings.track(requireContext(), EventName.NorviTixAdd)
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))

        // Navigate back
        lifecycleScope.launch {
            // Waits 1000 ms after tracking before notifying the view model. Because lifecycleScope
            // is cancelled on destroy, the notification is dropped if the fragment is destroyed
            // first.
            delay(1000)
            viewModel.notifyNorviTixAdded()
        }
    }

    private fun onOblaDex(tripList: List<TripSummary>) {
        // Only the {{TRIP_NUMBER}} placeholder is replaced. If the string lacks it, the hint shows
        // the text unchanged.
        binding?.zipInput?.hint =
            getString(R.string.trip_form_name).replace("{{TRIP_NUMBER}}", "${tripList.size + 1}")
    }

    // Setup Address Click Listener
    private fun setAddressClickListener(input: TextInputEditText, fragmentTag: String) {
        input.setOnClickListener {
            // Dropping focus here keeps the field from taking focus and accepting typing while the
            // sheet handles input.
            input.setFieldFocusable(false)

            val fragment = SearchAddressBottomSheet()
            // This tag is what the result listener above checks to pick the field to fill.
            fragment.show(childFragmentManager, fragmentTag)
        }
    }

    // Setup Time Click Listener
    private fun setTimeClickListener(input: TextInputEditText, fragmentTag: String) {
        input.setOnClickListener {
            input.setFieldFocusable(false)

            // DEPARTURE reads departureTime, and every other tag, here ARRIVAL, reads returnTime.
            val time = if (fragmentTag == DEPARTURE) departureTime else returnTime
            val picker =
                MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(time.first)
                    .setMinute(time.second)
                    .build()

            picker.addOnPositiveButtonClickListener {
                // Pads both parts to two digits, so hour 9 and minute 5 become "09:05".
                val selectedTime =
                    String.format(
                        "%1\$02d:%2\$02d",
                        picker.hour,
                        picker.minute
                    )

                input.setText(selectedTime)
                // Stores the confirmed time so the next opening of this picker starts there.
                // Cancelling leaves the stored value unchanged.
                if (fragmentTag == DEPARTURE) {
                    departureTime = Pair(picker.hour, picker.minute)
                } else {
                    returnTime = Pair(picker.hour, picker.minute)
                }
            }

            picker.show(childFragmentManager, "")
        }
    }

    /**
     * Both the focusable flag and the touch-mode flag are set. With false, focus is also cleared
     * from this view and from containerLayout.
     */
    private fun View.setFieldFocusable(value: Boolean) {
        val view = this
        view.isFocusable = value
        view.isFocusableInTouchMode = value

        if (!value) {
            view.clearFocus()

            binding?.containerLayout?.clearFocus()
        }
    }
}
