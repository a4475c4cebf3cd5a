/*
 * Shows typed characters laid into a mask where '#' marks a slot, while rawString keeps only the
 * characters entered. The mask comes from the mask property or the XML attribute, and init throws
 * if it is empty or has no '#'. MaskWatcher updates rawString in onTextChanged. In
 * afterTextChanged it replaces the shown text with the formatted one, detaching itself first so
 * that setText does not re-enter it.
 */
package com.garlenex.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.dialog.MaskFormatter
import zendesk.chat.R

internal class MaskedEditText
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(ctx, attrs, defStyleAttr) {

    // Placeholder with an empty mask until init assigns the real one through the setter.
    private var formatter = MaskFormatter("", '#')

    private val watcher = MaskWatcher()

    var rawString = ""

    var mask = ""
        set(value) {
            field = value
            // Every assignment rebuilds the formatter, so a new mask applies from the next edit.
            formatter = MaskFormatter(field, '#')
        }

    init {
        val theme = context.theme
        val a = theme.obtainStyledAttributes(attrs, com.garlenex.R.styleable.MaskedEditText, 0, 0)

        if (mask.isEmpty()) {
            mask = a.getString(com.garlenex.R.styleable.MaskedEditText_mask).orEmpty()
        }

        if (mask.isEmpty())
            throw IllegalStateException("Mask must not be empty")

        if (!mask.contains('#'))
            throw IllegalStateException("Mask must contain at least one '#' character")

        addTextChangedListener(watcher)
    }

    private inner class MaskWatcher : TextWatcher {
        private var previousText: CharSequence = ""
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            // Any shrink counts as deleting one raw character, however many were removed: raw
            // "123" loses its last character and becomes "12".
            rawString = if (previousText.length > s.length) {
                previousText = s
                rawString.dropLast(1)
            } else if (rawString.length < formatter.countPlaceholders()) {
                previousText = s
                rawString + (s.lastOrNull() ?: "")
            } else rawString
        }

        override fun afterTextChanged(text: Editable?) {
            text ?: return
            // Detached so that setText below does not fire this watcher again and loop.
            removeTextChangedListener(this)
            formatter
                .format(rawString)
                .also {
                    setText(it)
                    previousText = it
                    // Keeps the cursor at the end after the text is replaced.
                    setSelection(it.length)
                }
            addTextChangedListener(this)
        }
    }

    companion object
}
