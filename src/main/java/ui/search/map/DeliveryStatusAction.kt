/*
 * Click action that passes the documents state captured at construction to the view model's IBAN
 * account status handling.
 */
package ui.search.map

import app.delivery3.DocumentsUiState

internal class DeliveryStatusAction(
    private val fragment: MapFragment,
    private val documentsState: DocumentsUiState
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onIbanAccountStatus(accountStatus = documentsState)
    }
}
