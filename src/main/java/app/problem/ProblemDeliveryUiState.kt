package app.problem

import com.garlenex.model.models.deliveries.TradeType
import ei.LocalDate
import ei.TimeSlot
import zg.Flow

/**
 * Drive and client phone numbers are nullable, so phone actions built from them may have nothing
 * to offer.
 */
data class ProblemDeliveryUiState(
    val id: String,
    val internalReference: String,
    val date: LocalDate,
    val withdrawalTimeInterval: Flow<TimeSlot>,
    val deliveryTimeInterval: Flow<TimeSlot>,
    val driveName: String,
    val driveTradeId: String,
    val driveTradeType: TradeType?,
    val drivePhoneNumber: String?,
    val clientPhoneNumber: String?
)
