/*
 * Frame layout that inflates its tutorial layout into itself and forwards show, hide and click
 * handling of the add button to it, while setExpanded switches its height between filling and
 * wrapping.
 */
package com.garlenex.ui.norviTix.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.NorviTixTutorialBinding
import app.util.toggleVisibility

class NorviTixTutorialView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

  val binding = NorviTixTutorialBinding.inflate(LayoutInflater.from(ctx), this, true)

  /** Expanded, the tutorial fills its parent; collapsed, it wraps its content (as in the info sheet). */
  fun setExpanded(expanded: Boolean) {
    // This does nothing while layout params are null, as before the view is added to a parent.
    // Reassigning them makes the new height take effect.
    layoutParams?.let {
      it.height = if (expanded) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
      layoutParams = it
    }
  }

  fun setAddButtonVisible(visible: Boolean) {
    binding.addTripFromTutorial.toggleVisibility(visible)
  }

  fun setOnAddClickedListener(block: () -> Unit) {
    binding.addTripFromTutorial.setOnClickListener { block() }
  }
}
