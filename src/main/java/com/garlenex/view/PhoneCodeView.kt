/*
 * Builds a row of four one-character fields for entering a code, in code rather than from a
 * layout. currentIndex tracks the active field: a typed character advances it, clearing a field
 * moves it back, and a field that gains focus becomes current. When the index runs past either end
 * and every field holds a character, onCodeComplete receives the joined code. The codeType
 * attribute selects text input for value 1 and number input otherwise.
 */
package com.garlenex.view

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.garlenex.R
import app.util.addOnTextChangedListener
import app.util.dpToPixels
import app.util.getThemeColor

private const val CODE_LENGTH = 4

class PhoneCodeView
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(ctx, attrs, defStyleAttr) {

    // Filled once in init, left to right; code joins the fields in this order.
    private val editTexts = mutableListOf<EditText>()

    private var currentIndex = 0

    var onCodeComplete: ((String) -> Unit)? = null

    val code: String
        get() = editTexts.joinToString("") { it.text }

    init {

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        val codeType = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PhoneCodeView,
            0,
            0
        ).run {

            try {
                val codeTypeCode = getInteger(R.styleable.PhoneCodeView_codeType, 0)

                if (codeTypeCode == 1)
                    InputType.TYPE_CLASS_TEXT
                else InputType.TYPE_CLASS_NUMBER

            } finally {
                // Recycled in finally, so the attributes are released even if reading them throws.
                recycle()
            }
        }

        for (i in 0 until CODE_LENGTH) {

            EditText(ctx).apply {

                setSingleLine(true)
                gravity = Gravity.CENTER
                inputType = codeType
                // Caps each field at one character, so code has four characters only when every
                // field is filled.
                filters = arrayOf(InputFilter.LengthFilter(1))
                setBackgroundResource(R.drawable.stadium_background)
                setTextColor(ctx.getThemeColor(com.google.android.material.R.attr.colorSecondary))
                setTypeface(ResourcesCompat.getFont(ctx, R.font.app_font), Typeface.BOLD)
            }.also { editText ->

                val layoutParams = LayoutParams(
                    48.dpToPixels(),
                    48.dpToPixels()
                ).apply {
                    // The last field gets no right margin, so the spacing only falls between
                    // fields.
                    if (i < CODE_LENGTH - 1) rightMargin = 24.dpToPixels()
                }

                addView(editText, layoutParams)
                editTexts.add(editText)
            }
        }

        editTexts.onEachIndexed { index, editText ->

            editText.setOnFocusChangeListener { view, has ->

                if (has && currentIndex != index) {

                    // Keeps currentIndex in step with whichever field gains focus, such as one the
                    // user taps.
                    clearCurrentFocus()
                    setCurrentIndex(index)
                }
            }

            editText.addOnTextChangedListener { charSequence ->

                if (charSequence.isNotEmpty()) {
                    // Steps from currentIndex, not from this field's index: a character typed at
                    // index 3 gives 4, which is out of range and leads to the completion check.
                    setCurrentIndex(currentIndex + 1)
                } else setCurrentIndex(currentIndex - 1)
            }
        }

        // Focus the first field by default when none gets focus from XML
        editTexts.firstOrNull()?.requestFocus()
    }

    // Moves focus to the given field; past the last one, reports a complete code
    private fun setCurrentIndex(index: Int) {
        if (index >= 0 && index < editTexts.size) {
            editTexts.getOrNull(index)?.requestFocus()
            currentIndex = index
        } else if (code.length == editTexts.size)
            onCodeComplete?.invoke(code)
    }

    fun clearAll() = editTexts.forEach { it.text = null }

    // getOrNull returns null for an out-of-range index, so nothing is cleared then.
    fun clearCurrentFocus(): Unit = editTexts.getOrNull(currentIndex).run {
        this?.clearFocus()
    }

    fun focusFirst() = setCurrentIndex(0)
}
