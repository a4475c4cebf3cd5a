/*
 * Formats a locale as language-country, for example "en-US"; with no country the result ends in a
 * hyphen, as in "en-".
 */
package app.util

import java.util.Locale

fun Locale.localeToString(): String {
    return "${this.language}-${this.country}"
}
