/*
 * Turns country codes into a list ordered by localized country name, plus a comma-joined string of
 * that list.
 */
package app.delivery3

import java.util.Locale

class CountryList(rawCountries: List<String>) {
    val countries: List<String>
    val countriesText: String

    init {
        // Sorting uses the display name in the default locale, so the order can change with the
        // device language, but the list holds codes rather than names.
        countries = rawCountries
            .map { Locale("", it) }
            .sortedBy { it.displayCountry }
            .map { it.country }
        countriesText = countries.joinToString(",")
    }
}
