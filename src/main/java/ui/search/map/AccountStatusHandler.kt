/*
 * Function object that forwards each DocumentsUiState it receives to the fragment's
 * updateTripInfo.
 */
package ui.search.map

import app.delivery3.DocumentsUiState

class AccountStatusHandler(private val fragment: MapFragment) : (DocumentsUiState) -> Unit {
    override fun invoke(accountStatus: DocumentsUiState) {
        fragment.updateTripInfo(accountStatus)
    }
}
