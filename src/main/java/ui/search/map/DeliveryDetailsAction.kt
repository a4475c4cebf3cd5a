/*
 * Click action that hands the documents state captured at construction to the view model's
 * national ID account status handling.
 */
package ui.search.map

import app.delivery3.DocumentsUiState

internal class DeliveryDetailsAction(
    private val fragment: MapFragment,
    private val documentsState: DocumentsUiState
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onNationalIdAccountStatus(accountStatus = documentsState)
    }
}
