/*
 * Pairs one delivery with the account and document status shown beside it.
 */
package app.talroza

import app.delivery3.DeliveryData
import app.delivery3.DocumentsUiState

data class DeliveryAccountStatusData(
    val delivery: DeliveryData,
    val accountStatus: DocumentsUiState,
)
