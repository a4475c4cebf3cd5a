package app.delivery3

import com.garlenex.model.models.wallet.Iban

/**
 * Information about a bank IBAN (International Bank Account Number).
 *
 * @property iban The bank account IBAN (International Bank Account Number), empty if not set
 *
 * @constructor Creates an IbanInfo from an API Iban response
 * @param iban The API response containing account details
 *
 * @see Iban
 */
class IbanInfo(iban: Iban) {
	/**
	 * A missing IBAN becomes an empty string, so callers check for emptiness rather than null.
	 */
	val iban = iban.iban ?: ""
}
