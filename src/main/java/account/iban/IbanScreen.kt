/*
 * Defines the IBAN flow's screens as a sealed hierarchy, each giving TitledScreen a title
 * resource. The bank account screen carries address fields and the toggle screen a mutable flag.
 */
package account.iban

import androidx.annotation.StringRes
import app.coordinator.Screen.TitledScreen
import com.garlenex.R

sealed class IbanScreen(@StringRes titleRes: Int) : TitledScreen(titleRes) {
    class BankAccountScreen(
        val iban: String,
        val address: String,
        val city: String,
        val zipCode: String,
        val country: String
    ) : IbanScreen(R.string.bank_account_title)



    class ToggleScreen(
        var enabled : Boolean = false
    ) : IbanScreen(R.string.toggle_iban_description)

    object ConfirmScreen : IbanScreen(R.string.confirm)

    object CancelScreen : IbanScreen(R.string.confirm)
}
