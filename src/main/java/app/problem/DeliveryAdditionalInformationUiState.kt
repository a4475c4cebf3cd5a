/*
 * Holds the deliveries on offer and the currently selected one, which can be reassigned.
 */
package app.problem

data class DeliveryAdditionalInformationUiState(
    val deliveries: List<ProblemDeliveryUiState>,
    var selectedDelivery: ProblemDeliveryUiState
)
