/*
 * Shows a list of card items, each with a title string resource and an icon drawable that may be
 * tinted. A full bind sets the title, the icon and a click listener; a click first tracks the
 * item's analytics action, if it has one, and then runs its onItemClick. Notifying an item with
 * the IMAGE_CHANGED payload redraws only its icon.
 */
package ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.binding.CardIconBinding
import app.util.getThemeColor
import app.util.tintDrawable

class OptionAdapter(val analyticsWrapper: Analytics) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
    var items: List<CardItem> = ArrayList()

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int, payloads: MutableList<Any>) {
        // an image payload only refreshes the icon
        if (payloads.firstOrNull() == "IMAGE_CHANGED") {
            holder.bindIcon(items[position])
        } else {
            // Any other payload, or none, falls back to the base behaviour, which does a full bind
            // through the two-argument overload.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inf = LayoutInflater.from(parent.context)
        return OptionViewHolder(CardIconBinding.inflate(inf, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {}

    inner class OptionViewHolder(private val binding: CardIconBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(item: CardItem, adapter: OptionAdapter, context: Context, it: View) {
            item.analyticsAction?.let {
                adapter.analyticsWrapper.track(context, it)
            }
            item.onItemClick.invoke()
        }

        fun bind(item: CardItem) = binding.apply {
            titleView.text = root.context.getString(item.name)
            bindIcon(item)

            root.setOnClickListener { onItemClick(item, this@OptionAdapter, root.context, it) }
        }

        fun bindIcon(item: CardItem) = binding.apply {
            // If the drawable resource cannot be loaded, the icon view is set to null; a non-null
            // imageColor is resolved through getThemeColor and used to tint, while a null one
            // leaves the drawable untinted.
            val drawable = AppCompatResources.getDrawable(root.context, item.image)?.apply {
                item.imageColor?.also {
                    tintDrawable(root.context.getThemeColor(it))
                }
            }
            iconView.setImageDrawable(drawable)
        }
    }
}
