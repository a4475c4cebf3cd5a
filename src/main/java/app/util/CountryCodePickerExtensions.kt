/*
 * Returns the picker's full number with its leading "+", trimmed, or an empty string if the picker
 * throws a NullPointerException.
 */
package app.util

import com.hbb20.CountryCodePicker

fun CountryCodePicker.getTrimmedFullNumber() : String {
    return try {
        this.fullNumberWithPlus.trim().toString()
    } catch (e : NullPointerException) {
        ""
    }
}
