/*
 * Shows a non-negative count in an inflated layout, where secondFab adds one and fab subtracts one
 * through the number setter.
 */
package com.garlenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FabPairBinding

class NumberPicker
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    var binding: FabPairBinding? = null

    var number: Int = 0
        set(value) {

            // Negative values are ignored, so pressing fab at 0 does nothing; the initial 0 is
            // never written to the text view.
            if (value >= 0) {
                binding?.textView?.text = value.toString()
                field = value
            }
        }

    init {
        binding = FabPairBinding
            .inflate(LayoutInflater.from(context))
            .also { addView(it.root) }
            .apply {

                // Both buttons go through the setter, so its non-negative check and text update
                // apply to every click.
                secondFab.setOnClickListener { number = number + 1 }
                fab.setOnClickListener { number = number - 1 }
            }
    }
}
