package app.delivery3

import com.garlenex.model.models.wallet.Cashback

/**
 * State for cashback availability tracking.
 *
 * Represents whether cashback is currently available for the shopper.
 *
 * @property available True if cashback is available
 *
 * @constructor Creates a CashbackState from an API Cashback response
 * @param cashback The API response containing cashback status
 *
 * @see Cashback
 */
class CashbackState(cashback: Cashback) {
	/**
	 * Read once when the state is built. A later change to availability needs a new instance.
	 */
	val available = cashback.isAvailable
}
