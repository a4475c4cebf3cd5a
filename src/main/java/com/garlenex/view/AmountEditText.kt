/*
 * Edit text for money amounts that acts as its own TextWatcher. After every edit it rewrites the
 * text through sanitizeAmount and publishes the parsed result. amount has a private setter and
 * changes only together with a call to the optional listener, which receives null for empty or
 * unparsable text.
 */
package com.garlenex.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.text.DecimalFormatSymbols
import kotlin.math.min
import zendesk.chat.R

class AmountEditText @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(ctx, attrs, defStyle), TextWatcher {

  private val decimalSeparator: Char =
    DecimalFormatSymbols.getInstance().decimalSeparator

  private fun setAmount(newAmount: Double?) {
    amount = newAmount
    amountChangedListener?.invoke(newAmount)
  }

  init {
    setInputType(
      InputType.TYPE_NUMBER_FLAG_DECIMAL
    )
    keyListener =DigitsKeyListener.getInstance("0123456789.,")
    addTextChangedListener(this)
  }

  var amount: Double? = null
    private set

  private var amountChangedListener: ((Double?) -> Unit)? = null

  fun setAmountChangedListener(amountChangedListener: (Double?) -> Unit) {
    this.amountChangedListener = amountChangedListener
  }

  // Unifies the separator and keeps at most 8 integer digits and 2 decimals
  fun sanitizeAmount(rawAmount: String): String {
    val sanitized = rawAmount.replace("[.,]".toRegex(), decimalSeparator.toString())
    if (!sanitized.contains(decimalSeparator))
      return sanitized.substring(0, min(sanitized.length, 8))

    val parts: List<String> = sanitized.split(decimalSeparator)
    // A leading separator gives "0" as the integer part. Only parts[1] is kept, so text after a
    // second separator is dropped.
    val integer: String = parts[0].ifEmpty { "0" }
    val decimals: String = parts[1]

    // With '.' as the separator, "123456789,567" becomes "12345678.56".
    return integer.substring(0, min(integer.length, 8)) +
      decimalSeparator +
      decimals
        .replace(decimalSeparator.toString(), "")
        .substring(0, min(decimals.length, 2))
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    val value = s?.toString() ?: ""
    if (value.isEmpty()) {
      setAmount(null)
      return
    }
    val newValue = sanitizeAmount(value)
    // setText runs afterTextChanged again. That nested pass sees already sanitized text, so it
    // does not rewrite it again, and the cursor is then moved to the end.
    if (newValue != value) {
      setText(newValue)
      setSelection(newValue.length)
    }
    setAmount(runCatching { newValue.replace(decimalSeparator, '.').toDouble() }.getOrNull())
  }
}
