/*
 * Shows a list of deliveries as step rows, each with a date header shown only when its start text
 * differs from the row before. submitDeliveries computes a diff against the current rows,
 * dispatches it, then stores every delivery paired with its predecessor. bindItem reads that pair:
 * the first part drives the row's display state, buttons and callbacks, and the second part only
 * decides the header. compactMode hides the progress, hint text, button and help link, and dims
 * rows in the RankNine state.
 */
package ui.delivery.list

import androidx.recyclerview.widget.DiffUtil
import ui.base.BindingListAdapter
import com.google.android.material.button.MaterialButton
import app.binding.DeliveryStepBinding
import app.delivery3.DeliveryData
import app.delivery3.SortOrder
import app.util.addUnderline
import app.util.toggleVisibility

/**
 * Delivery Adapter
 */
class DeliveryAdapter(
    private val compactMode: Boolean,
    private val onNext: (DeliveryData) -> Unit,
    private val onHelp: (DeliveryData) -> Unit = {},
    private val onDetail: (DeliveryData) -> Unit = {},
    private val onUpdate: (DeliveryData) -> Unit = {},
    private val onReference: (DeliveryData) -> Unit = {},
    private val onShowDeliveryTutorial: (MaterialButton, DeliveryData) -> Unit = { _, _ -> },
) : BindingListAdapter<DeliveryStepBinding, Pair<DeliveryData, DeliveryData?>>(
    DeliveryStepBinding::inflate
) {
    // Each pair holds a delivery and the one before it, or null for the first row; only
    // submitDeliveries replaces this list, and getItems hands it to the base adapter.
    private var items: List<Pair<DeliveryData, DeliveryData?>> = emptyList()
    override fun getItems() = items

    /**
     * Binds the item to the view.
     */
    override fun bindItem(
        view: DeliveryStepBinding, item: Pair<DeliveryData, DeliveryData?>
    ): Unit = with(view) { with(item) {
        val context = root.context

        // The state is computed once here and reused for dimming, hint visibility, the secondary
        // click and the progress bar.
        val sortOrder = first.computeDisplayState()

        // Both branches set alpha because recycled rows keep the values of the row they showed
        // before.
        if (compactMode && sortOrder == SortOrder.RankNine) {
            container.alpha = 0.5f
            title.alpha = 0.5f
        } else {
            container.alpha = 1.0f
            title.alpha = 1.0f
        }

        // With the hint shown, the subtitle, footer and panel are hidden, and in full mode
        // secondText replaces the detail button.
        val isHintVisible = sortOrder == SortOrder.RankSeven

        // For start texts A, A, B the headers show on the first and third rows; the first row
        // compares against null, so it shows unless its own text is null.
        title.toggleVisibility(makeVisible = first.deliveryStartText != second?.deliveryStartText)
        title.text = first.deliveryStartText

        delivery.apply {
            this.delivery = first
            setGroupVisible(false)
            setHintVisible(isHintVisible)
            setSubtitleVisible(isHintVisible.not())
            setFooterVisible(isHintVisible.not())
            setPanelVisible(isHintVisible.not())

            // The state is read again at click time
            setOnPrimaryClick {
                // RankOne and RankTwo open the reference; RankFour and RankFive set the flag
                // before onUpdate and onDetail run, so both callbacks see it set.
                when (first.computeDisplayState()) {
                    is SortOrder.RankOne,
                    is SortOrder.RankTwo -> onReference(first)

                    is SortOrder.RankFour,
                    is SortOrder.RankFive -> {
                        first.enteringValidationCode = true
                        onUpdate(first)
                        onDetail(first)
                    }

                    else -> Unit
                }
            }

            // Unlike the primary click, this uses the state captured at bind time: RankSix and
            // RankSeven open the detail in code-entry mode, and every other state calls onNext.
            setOnSecondaryClick {
                when (sortOrder) {
                    is SortOrder.RankSix,
                    is SortOrder.RankSeven -> {
                        first.enteringValidationCode = true
                        onUpdate(first)
                        onDetail(first)
                    }

                    else -> onNext(first)
                }
            }

            // The tutorial callback runs only when the delivery view has a binding, and it
            // receives that binding's next button.
            binding?.let { onShowDeliveryTutorial(it.nextButton, first) }
        }

        thirdText.text = "${context.getString(2131953175)} : ${first.internalReference}"

        // Both branches set visibility for every view because recycled rows would otherwise keep
        // the previous row's visibility.
        if (compactMode) {
            deliveryStep.toggleVisibility(makeVisible = false)
            secondText.toggleVisibility(makeVisible = false)
            button.toggleVisibility(makeVisible = false)
            firstText.toggleVisibility(makeVisible = false)
        } else {
            deliveryStep.apply {
                progress = sortOrder
                toggleVisibility(makeVisible = true)
            }

            secondText.apply {
                addUnderline()
                toggleVisibility(makeVisible = isHintVisible)
            }
            button.apply {
                toggleVisibility(makeVisible = isHintVisible.not())
                setOnClickListener { onDetail(first) }
            }

            firstText.apply {
                addUnderline()
                toggleVisibility(makeVisible = true)
                setOnClickListener { onHelp(first) }
            }
        }
    } }

    /**
     * Sets the [DeliveryData] list
     */
    fun submitDeliveries(deliveries: List<DeliveryData>) {
        // The diff compares each delivery and its previous neighbour's start text, so a change in
        // the previous neighbour that affects the date header is detected by it.
        DiffUtil.calculateDiff(
            DeliveryDiffCallback(
                oldDeliveries = items.map { it.first },
                deliveries = deliveries
            )
        ).dispatchUpdatesTo(this)

        // Pairs each delivery with the one before it
        val newItems = ArrayList<Pair<DeliveryData, DeliveryData?>>()
        // For deliveries a, b, c this builds (a, null), (b, a), (c, b), matching the neighbour the
        // diff callback reads by index.
        var previous: DeliveryData? = null
        for (delivery in deliveries) {
            newItems.add(delivery to previous)
            previous = delivery
        }
        items = newItems
    }

    /**
     * Delivery DiffUtil Callback
     */
    class DeliveryDiffCallback(
        private val deliveries: List<DeliveryData>,
        private val oldDeliveries: List<DeliveryData>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldDeliveries.size

        override fun getNewListSize(): Int = deliveries.size

        /**
         * Rows count as the same item when their deliveryId matches, so a delivery that moves
         * keeps its identity while its contents are compared separately.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean = deliveries[newItemPosition].deliveryId ==
                oldDeliveries[oldItemPosition].deliveryId

        /**
         * Contents are compared with equals on the whole DeliveryData, together with the start
         * text of the previous neighbour that decides the date header.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean = deliveries[newItemPosition] ==
                oldDeliveries[oldItemPosition] &&
                deliveries.getOrNull(newItemPosition - 1)?.deliveryStartText ==
                oldDeliveries.getOrNull(oldItemPosition - 1)?.deliveryStartText
    }
}
