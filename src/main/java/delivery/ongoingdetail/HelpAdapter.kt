/*
 * Renders help actions as buttons and passes the tapped action to onHelpClicked. getItemViewType
 * picks type 0 or 1 per position, onCreateViewHolder inflates the primary or alternate button
 * layout for that type, and onBindViewHolder sets the label and click callback. The delivery's
 * display state is read on every view-type query.
 */
package delivery.ongoingdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ButtonBarBinding
import app.binding.HelpAltButtonBinding
import app.delivery3.DeliveryData
import app.delivery3.LabelText
import app.delivery3.SortOrder
import com.google.android.material.button.MaterialButton

internal class HelpAdapter(
    private val helpActions: List<LabelText>,
    private val delivery: DeliveryData,
    private val onHelpClicked: (helpAction: LabelText) -> Unit
) : RecyclerView.Adapter<HelpAdapter.HelpViewHolder<*>>() {

    /**
     * Shared holder logic: each subclass exposes its binding root as the button, so itemView and
     * button are the same view and the click listener set in bind fires for taps on the button.
     */
    abstract class HelpViewHolder<VB : ViewBinding>(
        private val onHelpClicked: (helpAction: LabelText) -> Unit,
        private val binding: VB
        ) : RecyclerView.ViewHolder(binding.root) {

        abstract val button: MaterialButton

        fun bind(helpAction: LabelText) {
            button.text = helpAction.text
            itemView.setOnClickListener {
                onHelpClicked(helpAction)
            }
        }
    }

    inner class HelpButtonHolder(
        onHelpClicked: (helpAction: LabelText) -> Unit,
        binding: ButtonBarBinding
    ) : HelpViewHolder<ButtonBarBinding>(
        onHelpClicked,
        binding
    ) {
        override val button: MaterialButton = binding.root
    }

    inner class HelpAltButtonHolder(
        onHelpClicked: (helpAction: LabelText) -> Unit,
        binding: HelpAltButtonBinding
    ) : HelpViewHolder<HelpAltButtonBinding>(
        onHelpClicked,
        binding
    ) {
        override val button: MaterialButton = binding.root
    }

    companion object {}

    override fun onBindViewHolder(holder: HelpViewHolder<*>, position: Int) {
        // Positions come from getItemCount, so indexing helpActions stays in range.
        holder.bind(helpActions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpViewHolder<*> =
        if (viewType == 0)
            HelpButtonHolder(
                onHelpClicked = onHelpClicked,
                binding = ButtonBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        else
            HelpAltButtonHolder(
                onHelpClicked = onHelpClicked,
                binding = HelpAltButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

    override fun getItemCount(): Int = helpActions.size

    // Only the first action gets the primary button, and not while the delivery is in the RankSeven state.
    override fun getItemViewType(position: Int): Int = if (position == 0 && delivery.computeDisplayState() != SortOrder.RankSeven) 0 else 1
}
