/*
 * Wraps an inflated card layout holding a text field capped at 300 characters and a label showing
 * how many characters remain. The init block inflates the binding, adds its root, and hands the
 * field and label to bindViews. bindViews sets the length filter and a listener that rewrites the
 * label after each edit. getContent reads the field back through the stored binding.
 */
package com.garlenex.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.CardEditTextBinding
import com.garlenex.R
import com.garlenex.exceptions.ViewNotFoundException
import app.util.addAfterTextChangedListener
import app.util.vibrate

private const val COMMENT_MAX_LENGTH = 300

internal class LimitedInput
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: CardEditTextBinding? = null

    init {

        // Inflated without a parent, so the root's own layout attributes are dropped and addView
        // applies this FrameLayout's default params.
        val inflated = CardEditTextBinding
            .inflate(LayoutInflater.from(context))
            .also { addView(it.root) }

        binding = inflated

        bindViews(
            LimitedEditInput(
                comment = inflated.input ?: throw ViewNotFoundException(binding?.input),
                limitCount = inflated.label ?: throw ViewNotFoundException(binding?.label),
            )
        )
    }

    private fun bindViews(
        views: LimitedEditInput
    ): Unit = views.run {

        // Fills the label before any typing, using the default empty text, so it starts at 300
        // remaining.
        updateCounter(limitCount)

        comment.apply {

            // Input past 300 characters is rejected, so typing never drives charRemaining below
            // zero.
            filters = arrayOf(InputFilter.LengthFilter(COMMENT_MAX_LENGTH))

            addAfterTextChangedListener { text ->
                updateCounter(
                    counterTextView = limitCount,
                    currentText = text,
                )
            }
        }
    }

    private fun updateCounter(
        counterTextView: TextView,
        currentText: String = "",
    ) {

        // For example, 280 typed characters leave 300 - 280 = 20.
        val charRemaining = COMMENT_MAX_LENGTH - currentText.length

        counterTextView.text = counterTextView
            .context
            .getString(R.string.char_remaining_text)
            .replace("{{TOTAL_CHAR}}", COMMENT_MAX_LENGTH.toString())
            .replace("{{REMAINING_CHAR}}", charRemaining.toString())

        // Vibrates on every update that leaves the field exactly full, not only on the first one.
        if (charRemaining == 0) counterTextView.context.vibrate()
    }

    fun getContent(): String = binding?.input?.text.toString()

    private data class LimitedEditInput(
        val comment: EditText,
        val limitCount: TextView,
    )
}
