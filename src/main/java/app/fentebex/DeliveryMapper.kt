package app.fentebex

import app.problem.ProblemDeliveryUiState
import app.util.parseDateTime
import com.garlenex.model.models.deliveries.Delivery
import ei.m_2
import ei.n

fun Delivery.toModel(): ProblemDeliveryUiState {

    // Each missing or unparsable bound falls back to n.k() independently, so one side of an
    // interval can be a fallback while the other is real.
    val withdrawalTimeStart = withdrawalStart?.parseDateTime()?.P() ?: n.k()
    val withdrawalTimeEnd = withdrawalEnd?.parseDateTime()?.P() ?: n.k()
    val deliveryTimeStart = deliveryStart?.parseDateTime()?.P() ?: n.k()
    val deliveryTimeEnd = deliveryEnd?.parseDateTime()?.P() ?: n.k()

    // Missing id and reference become empty strings, while phones and trade type stay null for the
    // UI to handle.
    return ProblemDeliveryUiState(
        id = this.id ?: "",
        internalReference = this.internalReference ?: "",
        date = withdrawalStart?.parseDateTime()?.O() ?: m_2.l(),
        withdrawalTimeInterval = zg.m_2.d(withdrawalTimeStart, withdrawalTimeEnd),
        deliveryTimeInterval = zg.m_2.d(deliveryTimeStart, deliveryTimeEnd),
        driveName = drive?.name ?: "",
        driveId = drive?.trade?.id ?: "",
        driveType = drive?.trade?.type,
        drivePhone = drive?.telephone,
        clientPhone = client?.telephone
    )
}
