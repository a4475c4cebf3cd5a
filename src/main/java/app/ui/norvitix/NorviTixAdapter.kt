/*
 * Shows a fixed list of trip summaries as cards, each with the trip name and a tinted icon.
 * Binding a row hands the item at that position to the holder. bindItem fills the card and links
 * taps to the two callbacks, so the host screen decides what delete and details do.
 */
package app.ui.norvitix

import app.binding.CardLayoutBinding as ItemNorviTixBinding
import ui.base.BindingListAdapter
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import app.util.getThemeColor
import app.util.tintDrawable
import com.ixsafen.android.sdk.capture.R
import app.delivery3.TripSummary as NorviTixData

class NorviTixAdapter(
    private val items: List<NorviTixData>,
    private val onTripDetailsClicked: (NorviTixData) -> Unit,
    private val onTripDeleteClicked: (NorviTixData) -> Unit,
) : BindingListAdapter<ItemNorviTixBinding, NorviTixData>(ItemNorviTixBinding::inflate) {
    override fun onBindViewHolder(
        holder: BindingListAdapter<ItemNorviTixBinding, NorviTixData>.BindingViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun getItems() = items

    override fun bindItem(binding: ItemNorviTixBinding, item: NorviTixData) = with(binding) {
        textView.text = item.name
        textView.setTextColor(root.context.getThemeColor(R.attr.colorOnSurface))

        // If the drawable can't be found, the let is skipped and null reaches setImageDrawable,
        // which leaves the icon empty.
        imageView.setImageDrawable(
            AppCompatResources
                .getDrawable(
                    root.context,
                    com.garlenex.R.drawable.ic_trip_highlight
                )?.let {
                    it.tintDrawable(root.context.getThemeColor(zendesk.chat.R.attr.colorPrimary))
                }
        )
        textView.isAllCaps = false
        textView.ellipsize = TextUtils.TruncateAt.END

        // The icon has its own listener, so a tap on it deletes the trip. A tap anywhere else on
        // the card opens the details.
        imageView.setOnClickListener {
            onTripDeleteClicked(item)
        }
        root.setOnClickListener {
            onTripDetailsClicked(item)
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }
}
