package app.fentebex

import app.problem.ProblemDeliveryUiState
import app.util.parseDateTime
import com.garlenex.model.models.deliveries.Delivery
import org.joda.time.LocalDate as m_2
import org.joda.time.LocalTime as n

fun Delivery.toModel(): ProblemDeliveryUiState {

    // Each missing or unparsable bound falls back to n.now() independently, so one side of an
    // interval can be a fallback while the other is real.
    val withdrawalTimeStart = withdrawalStart?.parseDateTime()?.toLocalTime() ?: n.now()
    val withdrawalTimeEnd = withdrawalEnd?.parseDateTime()?.toLocalTime() ?: n.now()
    val deliveryTimeStart = deliveryStart?.parseDateTime()?.toLocalTime() ?: n.now()
    val deliveryTimeEnd = deliveryEnd?.parseDateTime()?.toLocalTime() ?: n.now()

    // Missing id and reference become empty strings, while phones and trade type stay null for the
    // UI to handle.
    return ProblemDeliveryUiState(
        id = this.id ?: "",
        internalReference = this.internalReference ?: "",
        date = withdrawalStart?.parseDateTime()?.toLocalDate() ?: m_2.now(),
        withdrawalTimeInterval = withdrawalTimeStart..withdrawalTimeEnd,
        deliveryTimeInterval = deliveryTimeStart..deliveryTimeEnd,
        driveName = drive?.name ?: "",
        driveTradeId = drive?.trade?.id ?: "",
        driveTradeType = drive?.trade?.type,
        drivePhoneNumber = drive?.telephone,
        clientPhoneNumber = client?.telephone
    )
}
