/*
 * Loads a delivery and the user's account and document status for display, and books a delivery.
 * getDelivery searches deliveries with the stored secrets, picks the one with the given id and
 * posts it. It then combines that delivery with the current user and document statuses.
 * setDeliveryBooked sends a booked event, tracks the outcome with the current location and the
 * paging fields, raises the stored user's ongoing-delivery count and posts the delivery. Both run
 * as named jobs and stop without posting when secrets or a fetched value is missing.
 */
package app.talroza

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.delivery3.DeliveryData
import app.delivery3.DeliveryEvent
import app.delivery3.DocumentsUiState
import l4.LocationProvider
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.google.android.gms.location.LocationRequest
import com.garlenex.model.exceptions.ApiException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ui.base.BaseLocationAndroidViewModel
import ui.base.MenuRoute
import util.logDebug

class TalroZaAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    locationProviderClient: LocationProvider,
    locationRequest: LocationRequest,
    location: Location?,
    private val deliveriesRepository: DeliveriesRepository,
) : BaseLocationAndroidViewModel(application, userRepository, appRepository, userFileRepository, locationProviderClient, locationRequest, location, {}) {

    companion object

    // Page number and size are only read when tracking booking events, and nothing in this class
    // sets them, so callers must assign them before booking.
    var pageNumber: Int = 0
    var pageSize: Int = 0
    var deliveryId: String = ""

    val accountStatusLiveData = MutableLiveData<DeliveryAccountStatusData>()
    val deliveryLiveData = MutableLiveData<DeliveryData>()
    val deliveryBookedLiveData = MutableLiveData<DeliveryData>()

    init {
        // Emits the location permission status
        viewModelScope.launch {
            // With location permission granted the Settings2 route is emitted; otherwise Home is
            // emitted.
            if (hasLocationPermission(getApplication())) {
                emitPermissionStatus(MenuRoute.Settings2)
            } else {
                emitPermissionStatus(MenuRoute.Home)
            }
        }
    }

    fun getDelivery(id: String) {
        return jobify(jobName = "JOB_GET_DELIVERY") {
            // Without secrets the job ends before any LiveData is posted.
            val search = secrets ?: return@jobify

            val meta = deliveriesRepository.searchDeliveries(
                cachePolicy = CachePolicy(true),
                secrets = search,
                latitude = 0.0,
                longitude = 0.0,
            ) ?: return@jobify

            val deliveries = meta.deliveries ?: return@jobify

            // If no delivery has a matching id, neither LiveData receives a value.
            val selected = deliveries.firstOrNull { delivery -> delivery.id == id } ?: return@jobify

            val deliveryData = DeliveryData(getApplication(), selected)

            // This is posted before the user and documents are fetched, so observers see the
            // delivery even if a later step returns early.
            deliveryLiveData.postValue(deliveryData)

            val user = userRepository.getMe(
                cachePolicy = CachePolicy(true),
                secrets = search
            ) ?: return@jobify

            // Suspends until the document-status flow emits its first non-null value.
            val documentStatuses = userFileRepository.getDocumentStatusesFlow().first {
                it != null
            } ?: return@jobify

            accountStatusLiveData.postValue(
                DeliveryAccountStatusData(
                    delivery = deliveryData,
                    accountStatus = DocumentsUiState(
                        application = getApplication(),
                        userModel = user,
                        documentStatus = documentStatuses
                    )
                )
            )
        }
    }

    suspend fun sendUserBookDeliveryEvent(delivery: DeliveryData, success: Boolean, keys: List<String> = emptyList()) {
        // If the location flow yields no value or a null one, the analytics event is dropped
        // rather than sent without coordinates.
        val location = locationFlow.firstOrNull() ?: return

        AnalyticsTracker.trackUserBookDeliveryEvent(location.latitude, location.longitude, delivery, pageNumber, pageSize, success, keys)
    }

    fun setDeliveryBooked(delivery: DeliveryData) {
        return jobify(jobName = "JOB_SET_DELIVERY_BOOKED") {
            val secrets = secrets ?: return@jobify

            try {
                deliveriesRepository.setDeliveryEvent(
                    CachePolicy(false),
                    delivery.toDelivery(),
                    DeliveryEvent.Booked.code,
                    DeliveryEvent.Booked.getPhase()
                )
            } catch (e: Exception) {
                logDebug("$e")

                // Only OthersException carries keys for the failure event; any other error is
                // reported with an empty list.
                val keys = when(e) {
                    is ApiException.OthersException -> e.keys
                    else -> emptyList()
                }

                // The failed booking is tracked before rethrowing, so the rethrow skips the
                // success event, the count update and the booked LiveData.
                sendUserBookDeliveryEvent(delivery, false, keys = keys)

                // rethrow the exception
                throw e
            }

            sendUserBookDeliveryEvent(delivery, true)

            // Increase the ongoing deliveries count of the stored user
            val user = userRepository.getMe(
                cachePolicy = CachePolicy(true),
                secrets = secrets
            ) ?: return@jobify

            // A count of 2 becomes 3; a null count stays null because of the safe call.
            val modifiedUser = user.copy(deliveryOngoingCount = user.deliveryOngoingCount?.plus(1))

            // Emitting the copy into the repository's user flow lets its collectors see the new
            // count.
            userRepository.userFlow.emit(modifiedUser)

            // Posted last, only after the event call succeeded and the user was found.
            deliveryBookedLiveData.postValue(delivery)
        }
    }

}
