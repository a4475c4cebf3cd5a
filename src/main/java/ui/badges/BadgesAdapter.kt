/*
 * Backs the badge carousel with one page per Badge in the given list. Each page is inflated from
 * DescriptionGroupBinding and filled with the badge's image, title and description.
 */
package ui.badges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DescriptionGroupBinding
import app.delivery3.Badge
import app.util.toggleVisibility

class BadgesAdapter(
    private val badges: List<Badge>
) : RecyclerView.Adapter<BadgesAdapter.BadgeViewHolder>() {

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        // Called again for a page whenever the sheet calls notifyItemChanged after a selection
        // change.
        holder.bind(badges[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val binding = DescriptionGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BadgeViewHolder(binding)
    }

    override fun getItemCount() = badges.size

    inner class BadgeViewHolder(
        private val binding: DescriptionGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Badge) = with(binding) {
            image.setImageResource(item.imageRes)
            title.text = item.title
            description.text = item.description
            // Only the group follows the shown flag, so a badge with shown false still keeps its
            // page.
            group.toggleVisibility(item.shown)
        }
    }
}
