/*
 * Shows a delivery's progress as a five-step indicator whose labels come from string resources.
 * The inner binding is inflated and attached once in init, and the step labels are loaded at the
 * same time. Later, assigning `progress` sends the state through `setup`, which turns it into a
 * step index and a flag for that step before calling `showStep`.
 */
package com.garlenex.ui.delivery.generic

import app.binding.StepViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garlenex.R
import app.delivery3.SortOrder
import app.delivery3.SortOrder.RankEight
import app.delivery3.SortOrder.RankFive
import app.delivery3.SortOrder.RankFour
import app.delivery3.SortOrder.RankNine
import app.delivery3.SortOrder.RankOne
import app.delivery3.SortOrder.RankSeven
import app.delivery3.SortOrder.RankSix
import app.delivery3.SortOrder.RankThree
import app.delivery3.SortOrder.RankTwo
import app.delivery3.SortOrder.RankZero

class DeliveryStepView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = -1
) : FrameLayout(ctx, set, i) {
    /**
     * Inflated with no parent and attached in init with addView, so the layout's root becomes the
     * only child of this FrameLayout.
     */
    val binding = StepViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        val stepsList = listOf(
            R.string.step_to_shopping,
            R.string.step_to_retailer,
            R.string.step_to_customer,
            R.string.step_to_payment,
            R.string.step_completed
        ).map { context.getString(it) }
        binding.stepView.steps = stepsList
    }

    var progress: SortOrder? = null
        set(value) {
            // setup runs before the field is stored; assigning null stores null but leaves the
            // step indicator showing the last state.
            value?.let { setup(value) }
            field = value
        }

    // Each state maps to the index of its step and whether that step is flagged
    private fun setup(state: SortOrder) {
        // For example, RankFour gives index 1 with failed true, so the second step is shown
        // flagged.
        val (index, failed) = when (state) {
            is RankZero -> 0 to false
            is RankTwo,
            is RankOne -> 0 to true
            is RankThree -> 1 to false
            is RankFive,
            is RankFour -> 1 to true
            is RankSix -> 2 to false
            is RankSeven -> 3 to false
            is RankNine,
            is RankEight -> 4 to false
        }
        binding.stepView.showStep(index, failed)
    }
}
