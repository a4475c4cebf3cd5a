/*
 * Wraps a CountryCodePicker in a constraint layout and lays a placeholder text over it, which
 * hides on a country change. The picker's own attributes come from one of two XML resources,
 * picked by the layout_width written in the host layout. The custom CountryPicker attributes then
 * choose name or phone-code mode, placeholder text, background and text colour. The remaining
 * members forward to the wrapped picker, with registerEditText linking the phone number field to
 * it.
 */
package com.garlenex.view

import android.content.Context
import android.util.AttributeSet
import android.util.Xml
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.util.dpToPx
import app.util.getThemeColor
import app.util.getTrimmedFullNumber
import app.util.toggleVisibility
import com.hbb20.CountryCodePicker
import com.garlenex.R

class CountryPicker @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = -1
) : ConstraintLayout(ctx, attrs, defStyle) {

  companion object

  /**
   * Raw value as stored in the attribute set: "-2" is wrap_content and "0.0dip" a 0dp width. It is
   * null when the view is built from code without attrs.
   */
  val layoutWidth = attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_width")

  /**
   * Initialised before init runs: wrap_content selects the cpp_wrap attributes, and any other
   * width or none selects cpp_fill.
   */
  private val countryPicker = CountryCodePicker(
    ctx, attributesFromResource(
      when (layoutWidth) {
        "-2" -> R.xml.cpp_wrap
        else -> R.xml.cpp_fill
      }
    )
  )

  private val placeholderView = TextView(ctx)

  init {
    setBackgroundResource(R.drawable.edit_text_background)
    countryPicker.setCurrentTextGravity(CountryCodePicker.TextGravity.LEFT)
    countryPicker.setAutoDetectedCountry(true)
    countryPicker.setContentColor(ctx.getThemeColor(com.google.android.material.R.attr.colorSecondary))
    countryPicker.setCcpDialogShowNameCode(false)
    countryPicker.setTypeFace(ResourcesCompat.getFont(ctx, R.font.average_sans))
    // A 0dp width becomes MATCH_PARENT. "-1" and "-2" parse to MATCH_PARENT and WRAP_CONTENT,
    // while other dimensions such as "48.0dip" fail toIntOrNull and fall back to WRAP_CONTENT.
    val layoutParams = LayoutParams(
      when (layoutWidth) {
        "0.0dip" -> LayoutParams.MATCH_PARENT
        else -> layoutWidth?.toIntOrNull() ?: LayoutParams.WRAP_CONTENT
      },
      LayoutParams.WRAP_CONTENT
    ).apply {
      // Constraints on all four sides centre the picker in this layout.
      topToTop = LayoutParams.PARENT_ID
      bottomToBottom = LayoutParams.PARENT_ID
      endToEnd = LayoutParams.PARENT_ID
      startToStart = LayoutParams.PARENT_ID
    }
    // The placeholder's constraints below refer to this generated id, so it has to be set first.
    countryPicker.id = View.generateViewId()
    addView(countryPicker, layoutParams)

    placeholderView.setText(R.string.phone)
    placeholderView.setBackgroundColor(ctx.getThemeColor(com.ixsafen.android.sdk.capture.R.attr.colorSurface))
    placeholderView.setTextColor(ctx.getThemeColor(com.ixsafen.android.sdk.capture.R.attr.colorOnSurface))
    placeholderView.typeface = ResourcesCompat.getFont(ctx, R.font.average_sans)
    placeholderView.toggleVisibility(false)
    placeholderView.gravity = Gravity.CENTER_VERTICAL
    placeholderView.setPadding(16.dpToPx(), 0, 0, 0)
    // A 0 by 0 size constrained to the picker's edges makes the placeholder cover the picker. The
    // 64dp end margin leaves the picker's end part visible, and 2dp stays uncovered at the bottom.
    val placeHolderLayoutParams = LayoutParams(
      0,
      0
    ).apply {
      topToTop = countryPicker.id
      bottomToBottom = countryPicker.id
      startToStart = countryPicker.id
      endToEnd = countryPicker.id
      setMargins(
        0,
        0,
        64.dpToPx(),
        2.dpToPx()
      )
    }
    addView(placeholderView, placeHolderLayoutParams)

    // Read after the defaults above, so background and content colour set in XML override them.
    val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CountryPicker, defStyle, 0)

    try {
      // Type 0 shows the full country name, and 1 shows the phone code with locale, SIM and
      // network detection. Any other value or an absent attribute keeps the library defaults.
      val type = typedArray.getInt(2, -1)
      when (type) {
        0 -> {
          countryPicker.showFullName(true)
          countryPicker.showNameCode(false)
          countryPicker.setShowPhoneCode(false)
          countryPicker.setCcpDialogShowPhoneCode(false)
        }
        1 -> {
          countryPicker.showFullName(false)
          countryPicker.showNameCode(false)
          countryPicker.setShowPhoneCode(true)
          countryPicker.setCcpDialogShowPhoneCode(true)
          countryPicker.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.LOCALE_SIM_NETWORK)
        }
      }
      // Real resource ids are positive, so the -1 default for an absent attribute is skipped. The
      // placeholder becomes visible only when this attribute is set.
      typedArray.getResourceId(1, -1).takeIf { it > 0 }?.let {
        placeholderView.toggleVisibility(true)
        placeholderView.setText(it)
      }
      typedArray.getResourceId(0, -1).takeIf { it > 0 }?.let {
        setBackgroundResource(it)
      }
      typedArray.getColorStateList(3)?.let {
        countryPicker.setContentColor(it.defaultColor)
      }
    } finally {
      // Recycling in finally releases the TypedArray even if a read throws.
      typedArray.recycle()
    }
  }

  override fun setClickable(clickable: Boolean) {
    super.setClickable(clickable)
    countryPicker.setCcpClickable(clickable)
  }

  fun setOnCountryChangeListener(block: () -> Unit) {
    // Only after this is called does a country change hide the placeholder, and it is hidden
    // before the caller's block runs.
    countryPicker.setOnCountryChangeListener { onCountryChanged(block) }
  }

  fun setCountryForNameCode(countryCode: String) {
    countryPicker.setCountryForNameCode(countryCode)
  }

  fun setCountryForPhoneCode(phoneCode: Int) {
    countryPicker.setCountryForPhoneCode(phoneCode)
  }

  val selectedCountryName: String
    get() = countryPicker.getSelectedCountryName()

  val selectedCountryNameCode: String
    get() = countryPicker.getSelectedCountryNameCode()

  val selectedCountryCodeWithPlus: String
    get() = countryPicker.getSelectedCountryCodeWithPlus()

  val safeFullNumberWithPlus: String
    get() = countryPicker.getTrimmedFullNumber()

  fun isValidNumber(): Boolean {
    return countryPicker.isValidFullNumber()
  }

  fun registerEditText(edt: EditText) {
    countryPicker.registerCarrierNumberEditText(edt)
  }

  /**
   * The picker receives the codes as one comma-joined string, for example listOf("fr", "de")
   * becomes "fr,de"; the getter returns the stored list.
   */
  var preferredCountries: List<String> = emptyList()
    set(value) {
      countryPicker.setCountryPreference(value.joinToString(","))
      field = value
    }
  var customMasterCountries: List<String> = emptyList()
    set(value) {
      countryPicker.setCustomMasterCountries(value.joinToString(","))
      field = value
    }

  // Reads the attributes of the root element of an XML resource
  private fun attributesFromResource(resId: Int): AttributeSet {
    // next() moves past the document start and nextTag() onto the root element, whose attributes
    // Xml.asAttributeSet then exposes. A parse error is only printed, and the parser is returned
    // at whatever position it reached.
    val parser = resources.getXml(resId)
    try {
      parser.next()
      parser.nextTag()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return Xml.asAttributeSet(parser)
  }

  private fun onCountryChanged(block: () -> Unit) {
    placeholderView.toggleVisibility(false)
    block()
  }
}
