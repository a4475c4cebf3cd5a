/*
 * Shows address predictions as a list where each row displays the prediction's description and
 * passes the tapped prediction to the constructor callback.
 */
package norvitix.form

import databinding.ItemSearchAddressBinding
import com.garlenex.model.models.googleMaps.Prediction
import ui.base.BindingListAdapter

class AddressSuggestionAdapter(
    private val onItemClicked: (Prediction) -> Unit,
) : BindingListAdapter<ItemSearchAddressBinding, Prediction>(ItemSearchAddressBinding::inflate) {
    var predictions: List<Prediction> = listOf()
        set(value) {
            field = value

            // Every assignment rebinds all rows, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun getItems() = predictions

    override fun bindItem(binding: ItemSearchAddressBinding, item: Prediction) = with(binding) {
        messageText.text = item.description
        root.setOnClickListener {
            onItemClicked(item)
        }
    }
}
