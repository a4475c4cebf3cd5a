/*
 * One delivery shown for a problem: its date, withdrawal and delivery times as closed ranges, the
 * drive's name, trade id and type, and phone numbers that may be missing.
 */
package app.problem

import com.garlenex.model.models.deliveries.TradeType
import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class ProblemDeliveryUiState(
    val id: String,
    val internalReference: String,
    val date: LocalDate,
    val withdrawalTimeInterval: ClosedRange<LocalTime>,
    val deliveryTimeInterval: ClosedRange<LocalTime>,
    val driveName: String,
    val driveTradeId: String,
    val driveTradeType: TradeType?,
    val drivePhoneNumber: String?,
    val clientPhoneNumber: String?
)
