/*
 * Renders FAQ entries as expandable rows. Each row shows the question as its title and the HTML
 * response as a subtitle with tappable links. Tapping the row shows or hides the subtitle and
 * plays a rotation on the arrow icon. updateItems swaps in a whole new list and redraws every row.
 */
package cashback.terms

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArrowTextBinding
import app.delivery3.FaqEntry
import app.util.fromHtmlCompat
import com.garlenex.R

class TermsAdapter() : RecyclerView.Adapter<TermsAdapter.TermsViewHolder>() {

    var items: List<FaqEntry> = emptyList()

    class TermsViewHolder(val binding: ArrowTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FaqEntry) {
            val context = binding.root.context

            binding.titleText.text = item.question
            binding.subtitleText.text = fromHtmlCompat(item.response)
            // This movement method is needed for links in the converted HTML to react to taps.
            binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
            binding.root.setOnClickListener {
                toggleDetails(this, context, it)
            }
        }

        companion object {
            /**
             * The next state depends only on the subtitle's current visibility. GONE becomes
             * VISIBLE with rotate_down, and VISIBLE or INVISIBLE becomes GONE with rotate_up.
             */
            fun toggleDetails(holder: TermsViewHolder, context: Context, view: View) {
                if (holder.binding.subtitleText.visibility == View.GONE) {
                    holder.binding.subtitleText.visibility = View.VISIBLE
                    holder.binding.arrowIcon.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.rotate_down
                        )
                    )
                } else {
                    holder.binding.subtitleText.visibility = View.GONE
                    holder.binding.arrowIcon.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.rotate_up
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TermsViewHolder {
        // attachToParent is false because the RecyclerView adds the row view to the list itself.
        val binding = ArrowTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TermsViewHolder(binding)
    }


    override fun onBindViewHolder(
        holder: TermsViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<FaqEntry>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
