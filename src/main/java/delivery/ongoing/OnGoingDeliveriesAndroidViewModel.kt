/*
 * Runs the screen that lists ongoing deliveries. It loads deliveries from the repository, wraps
 * each one in DeliveryData and posts the list to deliveriesLiveData for observers. Background work
 * goes through jobify under named job keys. Each repository read needs the inherited secrets, and
 * while secrets is null nothing is read or posted. Status changes are sent as delivery events with
 * caching disabled, either from the next button or from location refreshes. Navigation is handed
 * to constructor callbacks that take the login state first.
 */
package delivery.ongoing

import android.app.Application
import android.location.Location
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.delivery.BaseDeliveryAndroidViewModel
import app.delivery3.DeliveryData
import app.delivery3.DeliveryEvent
import app.delivery3.DeliveryPhase
import app.delivery3.SortOrder
import app.delivery3.StepGroup
import app.delivery3.StepInfo
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.google.android.gms.location.LocationRequest
import com.garlenex.R
import l4.LocationProvider
import app.prefs.ReferenceTheme

@StabilityInferred(parameters = 0)
class OnGoingDeliveriesAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    locationProvider: LocationProvider,
    locationRequest: LocationRequest,
    location: Location?,
    private val deliveriesRepository: DeliveriesRepository,
    onLogout: () -> Unit,
    goToAddress: (Boolean, Double, Double, String) -> Unit,
    goToPhone: (Boolean, String) -> Unit,
    goToSms: (Boolean, String, String, String, String) -> Unit,
    goToForm: (Boolean, String, String) -> Unit,
    referenceClicked: (Boolean, String) -> Unit,
    private val onNext: (Boolean, DeliveryData) -> Unit,
    private val onDetail: (Boolean, String, Boolean) -> Unit,
    ) : BaseDeliveryAndroidViewModel(application, userRepository, appRepository, userFileRepository, locationProvider, locationRequest, location,deliveriesRepository, onLogout, goToAddress, goToPhone, goToSms, goToForm,referenceClicked){

    companion object {
    }

    /**
     * Written only with postValue, so lists built inside background jobs reach observers on the
     * main thread.
     */
    val deliveriesLiveData = MutableLiveData<List<DeliveryData>>()


    var loading: Boolean = false

    // -- Delivery Detail --//

    var note: String? = null

    fun getDeliveries(){
        jobify("JOB_GET_DELIVERIES") {
            // Passing false turns the cache off for this read. A null result leaves the previously
            // posted list unchanged.
            fetchDeliveries(false)?.let {
                deliveriesLiveData.postValue(it)
            }
        }
    }

    /**
     * Builds a fresh group list and returns the first group whose items contain the progress,
     * treating null items as empty. For example, RankFive matches the GoToClientStep group, which
     * lists RankFour and RankFive. The result is null when no group lists the value.
     */
    fun findActionFor(target: View, progress: SortOrder) =
        buildStatusActions(target).firstOrNull { progress in it.items.orEmpty() }

    fun openDetail(delivery: DeliveryData, shouldDrive: Boolean = false) {
        onDetail(isLoggedIn(), delivery.deliveryId, shouldDrive)
    }

    fun onNextClicked(delivery: DeliveryData) {
        jobify("JOB_ON_NEXT") {
            try {
                // Only RankOne and RankFour send an event. Any other state sends nothing and goes
                // straight to onNext.
                when (delivery.computeDisplayState()) {
                    is SortOrder.RankOne -> {
                        val event = DeliveryEvent.GoingToDrive
                        deliveriesRepository.setDeliveryEvent(
                            cachePolicy = CachePolicy(enabled = false),
                            delivery = delivery.toDelivery(),
                            event = event.code,
                            status = event.getPhase())
                    }
                    is SortOrder.RankFour -> {
                        val event = DeliveryEvent.GoingToClient
                        deliveriesRepository.setDeliveryEvent(
                            cachePolicy = CachePolicy(enabled = false),
                            delivery = delivery.toDelivery(),
                            event = event.code,
                            status = event.getPhase())
                    }
                    else -> null
                }
            } catch (e: Exception) {}

            // Runs after the try block, so navigation happens even when sending the event threw.
            onNext(isLoggedIn(), delivery)
        }
    }

    /**
     * Maps each reference step to the display ranks it covers and to pairs of string resources,
     * and the same view is passed to every StepInfo. GoToClientStep is the only group that carries
     * two StepInfo entries.
     */
    fun buildStatusActions(view: View): List<StepGroup> = listOf(
        StepGroup(ReferenceTheme.GoToDriveStep, listOf(SortOrder.RankOne, SortOrder.RankTwo), listOf(StepInfo(R.string.status_start_delivery, R.string.status_updated_start_delivery, view))),
        StepGroup(ReferenceTheme.ShowReferenceStep, listOf(SortOrder.RankThree), listOf(StepInfo(R.string.status_pickup_confirmed, R.string.status_updated_pickup_confirmed, view))),
        StepGroup(ReferenceTheme.GoToClientStep, listOf(SortOrder.RankFour, SortOrder.RankFive), listOf(StepInfo(R.string.status_start_delivery_client, R.string.status_updated_start_delivery_client, view), StepInfo(R.string.status_deliver_delivery_client, R.string.status_updated_deliver_delivery_client, view))),
        StepGroup(ReferenceTheme.ValidateDeliveryStep, listOf(SortOrder.RankSix), listOf(StepInfo(R.string.status_finish_delivery_client, R.string.status_updated_finish_delivery_client, view))),
    )

    fun updateDeliveriesStatuses(location: Location){
        jobify("JOB_UPDATE_DELIVERIES_STATUSES") {
            // Passing true allows the cached copy. The job returns early, without posting, when no
            // list comes back.
            val deliveries = fetchDeliveries(true) ?: return@jobify
            // Deliveries already in PhaseSix are dropped here, so they are neither refreshed nor
            // included in the posted list.
            val filtered = deliveries.filterNot { it.deliveryState == DeliveryPhase.PhaseSix }
            // refreshState receives the location and a callback. Each event passed to that
            // callback is sent with caching off, and a failure is caught so the remaining
            // deliveries are still processed.
            filtered.forEach { data ->
                data.refreshState(location) { event ->
                    try {
                        deliveriesRepository.setDeliveryEvent(
                            cachePolicy = CachePolicy(enabled = false),
                            delivery = data.toDelivery(),
                            event = event.code,
                            status = event.getPhase())
                    } catch (e: Exception) {}
                }
            }
            // Posts the same DeliveryData objects that refreshState just worked on.
            deliveriesLiveData.postValue(filtered)
        }
    }

    fun updateDelivery(delivery: DeliveryData) {
        jobify("JOB_UPDATE_DELIVERY") {
            // The save happens even when secrets is null. In that case the list is simply not
            // reloaded or reposted.
            deliveriesRepository.updateDelivery(delivery.toDelivery())
            secrets?.let {
                // Reloads the list with caching enabled and rewraps every entry before posting it.
                deliveriesRepository.getDeliveries(cachePolicy = CachePolicy(enabled = true),
                    secrets = it, includeCurrent = true, includeLast = false)?.let { deliveries ->
                    deliveriesLiveData.postValue(deliveries.map { DeliveryData(getApplication(), it) })
                }
            }
        }
    }

    /**
     * prioritizeLocalDb becomes the CachePolicy enabled flag, and each returned entry is wrapped
     * with the application context. The result is null when secrets is null or the repository
     * returns null.
     */
    private suspend fun fetchDeliveries(prioritizeLocalDb: Boolean): List<DeliveryData>? {
        return secrets?.let { s ->
            deliveriesRepository.getDeliveries(
                cachePolicy = CachePolicy(enabled = prioritizeLocalDb),
                secrets = s, includeCurrent = true, includeLast = false)
                ?.map { DeliveryData(getApplication(), it) }
        }
    }
}
