/*
 * Shows badge categories as an accordion. Each row has a title, an unlocked/total count, a
 * new-badge dot and a nested badge grid driven by its own BadgeAdapter. The expanded state lives
 * in the mutable CategoryData list, and a tap changes at most two rows through notifyItemChanged.
 * When a nested badge finishes its reveal, setBadgeIsNotNew clears the flags in the shared model
 * and sends a HAS_NEW_BADGE_CHANGED payload, which the payload bind turns into just hiding the
 * dot.
 */
package app.badges

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.delivery3.BadgeCategory
import app.util.toggleVisibility
import com.google.android.flexbox.FlexboxLayoutManager
import com.garlenex.R
import app.binding.ArrowListBinding

class CategoriesAdapter(
    var categories: List<CategoryData>,
    val setBadgeHasBeenAnimated: (String) -> Unit,
    val badgeClicked: (String) -> Unit,
    val analyticsWrapper: Analytics
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    companion object {
        private const val HAS_NEW_BADGE_CHANGED = "HAS_NEW_BADGE_CHANGED"
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the new-badge dot changed: skip the full rebind
        when (payloads.firstOrNull()) {
            // A full bind would put a new BadgeAdapter on the row. Only the first payload is
            // checked, and any other case, including no payload, falls back to the two-argument
            // bind.
            HAS_NEW_BADGE_CHANGED -> holder.hideNewDot()
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ArrowListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class CategoryViewHolder(
        private val binding: ArrowListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(categoryData: CategoryData) {
            val context = binding.root.context
            val item = categoryData.badgesCategory

            binding.title.text = item.title
            // For example, 3 unlocked out of 10 shows as "(3/10)".
            binding.subtitle.text = "(${item.unlockedCount}/${item.totalCount})"

            binding.list.apply {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                layoutManager = FlexboxLayoutManager(context).apply {
                    justifyContent = 2
                }
                // A new nested adapter is built on every full bind, so any badge still flagged
                // isNew plays its reveal again.
                adapter = BadgeAdapter(
                    items = item.badges,
                    setBadgeHasBeenAnimated = setBadgeHasBeenAnimated,
                    setBadgeIsNotNew = { setBadgeIsNotNew(it) },
                    badgeClicked = badgeClicked,
                    analyticsWrapper = analyticsWrapper
                )
            }

            binding.list.toggleVisibility(categoryData.isShowingBadges)
            // The arrow gets the inverse value: expanded rows show ic_chevron_down and collapsed
            // rows show ic_chevron_up.
            binding.arrow.setArrowImage(!categoryData.isShowingBadges)

            binding.image.toggleVisibility(item.hasNewBadge)

            binding.content.setOnClickListener {
                onCategoryClick(item, context)
            }
        }

        // Only one category is expanded at a time
        private fun onCategoryClick(
            item: BadgeCategory,
            context: Context
        ) {
            val activeCategoryIndex = categories
                .indexOfFirst { it.isShowingBadges }
            val selectedCategoryIndex = absoluteAdapterPosition

            // Example: with row 1 expanded and row 3 tapped, the else branch collapses 1 and
            // expands 3, notifying both rows. Tapping row 1 instead only collapses it, and tapping
            // with nothing expanded only expands the tapped row.
            when {
                activeCategoryIndex == -1 -> {
                    categories[selectedCategoryIndex].isShowingBadges = true
                    notifyItemChanged(selectedCategoryIndex)
                }

                activeCategoryIndex == selectedCategoryIndex -> {
                    categories[selectedCategoryIndex].isShowingBadges = false
                    notifyItemChanged(selectedCategoryIndex)
                }

                else -> {
                    categories[activeCategoryIndex].isShowingBadges = false
                    notifyItemChanged(activeCategoryIndex)

                    categories[selectedCategoryIndex].isShowingBadges = true
                    notifyItemChanged(selectedCategoryIndex)
                }
            }

            val isShowingBadges = categories[selectedCategoryIndex].isShowingBadges
            // Analytics fires only when the tap left the category expanded, not when it collapsed
            // it.
            if (isShowingBadges) {
                item.eventName?.let {
                    analyticsWrapper.track(context, it)
                }
            }
        }

        /**
         * Scans all categories by index, not just this holder's row. Each category that holds the
         * id gets that badge's isNew cleared, and its hasNewBadge is set false whatever its other
         * badges are.
         */
        fun setBadgeIsNotNew(badgeId: String): List<Unit> {
            return categories.mapIndexed { index, it ->
                val itemIndex = it.badgesCategory.badges
                    .indexOfFirst { it.id == badgeId }

                if (itemIndex != -1) {
                    it.badgesCategory.badges[itemIndex].isNew = false
                    it.badgesCategory.hasNewBadge = false

                    // This payload leads to hideNewDot instead of a full rebind.
                    notifyItemChanged(index, HAS_NEW_BADGE_CHANGED)
                }
            }
        }

        fun hideNewDot() {
            binding.image.toggleVisibility(false)
        }
    }

    /**
     * Declared as a member extension, so it can only be called inside this adapter.
     */
    fun AppCompatImageView.setArrowImage(
        isShowingBadges: Boolean
    ) {
        setImageResource(
            if (isShowingBadges) {
                R.drawable.ic_chevron_up
            } else {
                R.drawable.ic_chevron_down
            }
        )
    }
}
