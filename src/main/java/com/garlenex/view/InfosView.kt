/*
 * Linear layout that inflates a description card into itself and exposes its text as the
 * description property. The text starts from the first InfosView styled attribute, and a missing
 * attribute gives an empty text.
 */
package com.garlenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.CardDescriptionBinding
import com.garlenex.R.styleable
import zendesk.chat.R

class InfosView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.editTextStyle
) : LinearLayout(ctx, attrs, defStyle) {

  var binding: CardDescriptionBinding

  init {
    binding = CardDescriptionBinding.inflate(LayoutInflater.from(context), this, true)
    context.obtainStyledAttributes(attrs, styleable.InfosView, 0, 0).apply {
      description = getString(0).orEmpty()
      recycle()
    }
    // Clears any padding applied from XML or the default style.
    setPadding(0, 0, 0, 0)
  }

  var description: String
    get() = binding.descriptionText.text.toString()
    set(value) {
      binding.descriptionText.setText(value)
    }
}
