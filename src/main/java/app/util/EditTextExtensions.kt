/*
 * Attaches a character-blacklist input filter and text-change callbacks to an EditText.
 */
package app.util

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText

/**
 * Replaces the whole filter array, so any earlier filters, such as a length limit, are dropped.
 */
fun EditText.setUnauthorizedCharacterFilter(unauthorizedCharacters: String) {
    filters = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->
            filterUnauthorizedCharacters(unauthorizedCharacters, source, start, end, dest, dstart, dend)
        }
    )
}

fun filterUnauthorizedCharacters(
    unauthorizedCharacters: String, 
    source: CharSequence, 
    start: Int, 
    end: Int, 
    dest: Spanned?, 
    dstart: Int, 
    dend: Int
): CharSequence {
    // Keeps the characters of source[start, end) that are not in the list: with "<>" forbidden,
    // typing "a<b" inserts "ab". A non-null result is always returned, so even unchanged input is
    // replaced by a plain copy without spans.
    val filteredStringBuilder = StringBuilder()
    val slice = source.slice(IntRange(start, end - 1))
    for (char in slice) {
        if (!unauthorizedCharacters.contains(char)) {
            filteredStringBuilder.append(char)
        }
    }
    return filteredStringBuilder
}

/**
 * Calls block with the whole text after each edit; a null text is skipped.
 */
fun EditText.addAfterTextChangedListener(block: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            editable?.toString()?.let { block.invoke(it) }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start : Int, count : Int, after : Int) {}
        override fun onTextChanged(sequence: CharSequence?, start : Int, before : Int, count : Int) {}
    })
}

fun EditText.addOnTextChangedListener(block: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        // Runs during the change with the full new text, before afterTextChanged.
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            sequence?.toString()?.let { block.invoke(it) }
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    })
}
