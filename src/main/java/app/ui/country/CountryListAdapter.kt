/*
 * Shows a country picker inside a RecyclerView and passes its events on: the confirm button
 * reports the selected country name and name code, and a country change calls a no-argument
 * callback. The countries and countryCode properties hold the data, and setting either to a
 * non-null value triggers a partial rebind of position 0 with a payload, which updates only the
 * picker without reattaching listeners. A full bind attaches the listeners and then applies
 * whatever data is already stored.
 */
package app.ui.country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryPickerBinding2
import app.delivery3.CountryList

class CountryListAdapter(
  private val onDeliveryCountryConfirmClicked: (String, String) -> Unit,
  private val onCountrySelected: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Assigning null stores it but sends no notification, so the picker keeps its earlier list until
   * a full rebind.
   */
  var countries: CountryList? = null
    set(value) {
      field = value
      if (value != null) {
        notifyItemChanged(0, PAYLOAD_COUNTRIES)
      }
    }

  /**
   * A null code is stored silently, and the picker keeps its current selection.
   */
  var countryCode: String? = null
    set(value) {
      field = value
      if (value != null) {
        notifyItemChanged(0, PAYLOAD_COUNTRY)
      }
    }

  class CountryViewHolder(
    private val binding: CountryPickerBinding2,
  ) : RecyclerView.ViewHolder(
    binding.root
  ) {
    fun bind(
      onDeliveryCountryConfirmClicked: (String, String) -> Unit,
      onCountrySelected: () -> Unit
    ) {

      // Name and code are read at click time, so they match the picker's selection at that moment.
      binding.button.setOnClickListener {
        onDeliveryCountryConfirmClicked(
          binding.countryPicker.selectedCountryName,
          binding.countryPicker.selectedCountryNameCode,
        )
      }

      binding.countryPicker.setOnCountryChangeListener(
        OnCountrySelectedListener(
          onCountrySelected
        )
      )
    }


    fun setCountryCode(newCountryCode: String) {
      binding.countryPicker.setCountryForNameCode(newCountryCode)
    }

    fun setCountries(countries: CountryList) {
      binding.countryPicker.customMasterCountries = countries.countries
    }


    /**
     * Wraps the callback as a function object so it can be given to the picker as its change
     * listener.
     */
    private class OnCountrySelectedListener(
      private val callback: () -> Unit
    ) : () -> Unit {
      override fun invoke() {
        callback.invoke()
      }
    }
  }

  companion object {
    private const val VIEW_TYPE_COUNTRY = 0
    private const val PAYLOAD_COUNTRY = "PAYLOAD_COUNTRY"
    private const val PAYLOAD_COUNTRIES = "PAYLOAD_COUNTRIES"
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    CountryViewHolder(
      CountryPickerBinding2.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )

  override fun getItemCount(): Int = 2

  override fun getItemViewType(position: Int): Int = VIEW_TYPE_COUNTRY


  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: List<Any>
  ) {
    when (holder) {
      is CountryViewHolder -> {
        // An empty payload list means a full rebind, and super routes it to the two-argument
        // onBindViewHolder below.
        if (payloads.isEmpty()) {
          super.onBindViewHolder(holder, position, payloads)
        } else {
          // Every queued payload is handled, so each change is applied when several are batched.
          for (payload in payloads) when (payload) {
            PAYLOAD_COUNTRY -> {
              // The property is read again here instead of being carried in the payload, so the
              // latest value is applied, and a value that is null by now is skipped.
              countryCode?.let {
                holder.setCountryCode(newCountryCode = it)
              }
            }
            PAYLOAD_COUNTRIES -> {
              countries?.let {
                holder.setCountries(countries = it)
              }
            }
          }
        }
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is CountryViewHolder -> {
        holder.bind(
          onDeliveryCountryConfirmClicked,
          onCountrySelected
        )
        // Data is applied after the listeners are attached, and each value is skipped while null.
        countries?.let { holder.setCountries(countries = it) }
        countryCode?.let { holder.setCountryCode(newCountryCode = it) }
      }
    }
  }
}
