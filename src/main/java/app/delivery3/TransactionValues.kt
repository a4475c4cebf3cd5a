/*
 * Per-type settings: a title resource, optional info text, and whether detail text gets a prefix.
 */
package app.delivery3

import androidx.annotation.StringRes

data class TransactionValues(
    val enumType: TransactionType,
    @StringRes val title: Int,
    val info: String = "",
    val prefixAdditionalInfo: Boolean = false
)
