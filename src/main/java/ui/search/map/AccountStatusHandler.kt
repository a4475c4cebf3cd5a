package ui.search.map

import viewModels.AccountStatusData

/**
 * Forwards account status data to the fragment unchanged.
 */
class AccountStatusHandler(private val fragment: MapFragment) : (AccountStatusData) -> Unit {
    override fun invoke(accountStatus: AccountStatusData) {
        fragment.onAccountStatus(accountStatus)
    }
}
