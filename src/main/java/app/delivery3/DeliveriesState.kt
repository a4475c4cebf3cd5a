/*
 * Builds the delivery screen state from AvailableDeliveries and the account verification state: it
 * wraps each delivery, picks one DeliveriesStatus and formats the opening date and how long ago
 * the last booking was. All values are computed once at construction in declaration order, so
 * status sees the already mapped deliveries list, and later changes to deliveries or currentIndex
 * do not recompute it.
 */
package app.delivery3

import android.app.Application
import app.util.formatWith
import app.util.parseDate
import app.util2.parseLocalDateTime
import com.garlenex.model.models.deliveries.AvailableDeliveries
import org.joda.time.DateTime as b_2
import org.joda.time.Interval as l_2
import org.joda.time.Period as p
import com.garlenex.R

class DeliveriesState(
    application: Application,
    availableDeliveries: AvailableDeliveries,
    accountStatusData: DocumentsUiState
) {
    var deliveries: List<DeliveryData> = availableDeliveries
        .deliveries
        ?.map { DeliveryData(application, it) }
        ?: emptyList()
    var currentIndex: Int = 0
    val deliveriesCount: Int
        get() = deliveries.size
    private val coveredArea: Boolean = availableDeliveries.isCoveredArea ?: false
    private val openingDate: String = availableDeliveries.openingDate ?: ""
    val lastBookedDrive: String? = availableDeliveries.lastDeliveryBookedDrive
    val lastBookedDate: String? = availableDeliveries.lastDeliveryBookedDate
    /**
     * Checked in order: any delivery wins, then a past booking, then a known opening date, then
     * coverage; for example an empty list with no booking, no opening date and isCoveredArea false
     * gives NotCovered.
     */
    val status: DeliveriesStatus = when {
        deliveries.isNotEmpty() -> DeliveriesStatus.Available
        lastBookedDate != null && !lastBookedDrive.isNullOrBlank() -> {
            if (accountStatusData.state is VerificationState.Blocked)
                DeliveriesStatus.BookedDelivery
            else DeliveriesStatus.NoDeliveries
        }
        openingDate.isNotEmpty() -> {
            if (accountStatusData.state is VerificationState.Blocked)
                DeliveriesStatus.ComingSoonVerified
            else DeliveriesStatus.ComingSoon
        }
        !coveredArea -> DeliveriesStatus.NotCovered
        else -> DeliveriesStatus.OpeningDateUnknown
    }
    val formattedOpeningDate: String = openingDate.parseDate()
        ?.let { it.formatWith("dd MMMM yyyy") }.orEmpty()
    /**
     * Null when there is no last booking date or it does not parse; a gap of one whole day, for
     * example 30 hours, falls to the else branch and shows the period's day count with the day
     * label.
     */
    val relativeDateLabel: String? = lastBookedDate
        ?.parseLocalDateTime()
        ?.let {
            val now = b_2.now()
            val diff = l_2(it, now).toDuration()
            // The branches are tested from top to bottom, so the longer-than-a-day test comes first.
            when {
                diff.standardDays > 1L -> application.getString(R.string.registration_last_delivery_booked_date_longer)
                diff.standardDays < 1L -> application.getString(R.string.delivery_complete_date)
                else -> "${p(it, now).days} ${application.getString(R.string.day)}"
            }
        }
}
