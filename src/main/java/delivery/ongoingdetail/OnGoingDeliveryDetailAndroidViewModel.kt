/*
 * Runs the detail screen of a delivery in progress: it loads one delivery by id from the
 * deliveries repository, shows it through deliveryLiveData, and moves it forward, validates it or
 * refreshes its state by sending events to the server. Each public action runs inside jobify under
 * its own job name. Results reach the UI through postValue or through the navigation callbacks
 * passed to the constructor. loadDelivery is the shared lookup; when secrets is null or no
 * delivery matches it returns null, and every caller except updateDelivery then stops without
 * posting.
 */
package delivery.ongoingdetail

import android.app.Application
import android.location.Location
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.delivery.BaseDeliveryAndroidViewModel
import app.delivery3.DeliveryData
import app.delivery3.DeliveryEvent
import app.delivery3.SortOrder
import app.delivery3.StepGroup
import app.delivery3.StepInfo
import app.delivery3.UserHeader
import l4.LocationProvider
import app.prefs.ReferenceTheme
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.interactor.UpdateBadgesUseCase
import com.google.android.gms.location.LocationRequest
import com.garlenex.R
import util.AppLogger

/**
 * Of the constructor arguments, only deliveriesRepository, updateBadges, deliveryCanceled and
 * onNext are kept here; the rest go straight to BaseDeliveryAndroidViewModel.
 */
class OnGoingDeliveryDetailAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    locationProviderClient: LocationProvider,
    locationRequest: LocationRequest,
    location: Location?,
    private val deliveriesRepository: DeliveriesRepository,
    val updateBadges: UpdateBadgesUseCase,
    onLogout: () -> Unit,
    goToAddress: (Boolean, Double, Double, String) -> Unit,
    goToPhone: (Boolean, String) -> Unit,
    goToSms: (Boolean, String, String, String, String) -> Unit,
    goToForm: (Boolean, String, String) -> Unit,
    referenceClicked: (Boolean, String) -> Unit,
    private val deliveryCanceled: (Boolean) -> Unit,
    private val onNext: (Boolean, DeliveryData) -> Unit
) : BaseDeliveryAndroidViewModel(application, userRepository, appRepository, userFileRepository, locationProviderClient, locationRequest, location, deliveriesRepository, onLogout, goToAddress, goToPhone, goToSms, goToForm, referenceClicked) {

    companion object {
        private const val JOB_GET_DELIVERY = "JOB_GET_DELIVERY"
        private const val JOB_VALIDATE_DELIVERY = "JOB_VALIDATE_DELIVERY"
        private const val JOB_UPDATE_DELIVERY = "JOB_UPDATE_DELIVERY"
        private const val JOB_ON_NEXT = "JOB_ON_NEXT"
        private const val JOB_UPDATE_STATUS = "JOB_UPDATE_DELIVERY_STATUS"
    }

    var deliveryValidated: Boolean = false
    var deliveryId: String = "0"
    /**
     * Posted by requestDelivery, updateDelivery and updateDeliveryStatus; updateDelivery can post
     * null when the reload finds nothing.
     */
    val deliveryLiveData: MutableLiveData<DeliveryData?> = MutableLiveData()
    /**
     * Posted only after the validate call succeeds and a cached user exists, carrying the adjusted
     * counters.
     */
    val validationLiveData: MutableLiveData<UserHeader?> = MutableLiveData()
    var timestamp: Long = System.currentTimeMillis()

    fun notifyDeliveryCanceled() {
        deliveryCanceled.invoke(isLoggedIn())
    }

    // Finds the delivery with the given id in the repository's list of deliveries
    private suspend fun loadDelivery(deliveryId: String, allowCache: Boolean, networkRefresh: Boolean = false): DeliveryData? {
        val secrets = secrets ?: return null
        // allowCache becomes the CachePolicy, and networkRefresh is passed through unchanged.
        val deliveries = deliveriesRepository.getDeliveries(CachePolicy(allowCache), secrets, true, networkRefresh)
        // A null list gives null, and if ids repeat, the first match wins.
        val delivery = deliveries?.firstOrNull { it.id == deliveryId }
        return delivery?.let { DeliveryData(getApplication<Application>(), it) }
    }

    fun requestDelivery(id: String) {
        jobify(JOB_GET_DELIVERY) {
            val delivery = loadDelivery(id, true) ?: return@jobify
            deliveryLiveData.postValue(delivery)
        }
    }

    fun createHighlightSteps(target1: View, target2: View): StepGroup {
        return StepGroup(ReferenceTheme.EnterCodeStep, listOf(
            SortOrder.RankTwo,
        ), listOf(
            StepInfo(R.string.onboarding_details_otr_address_title, R.string.onboarding_details_otr_address_text, target1),
            StepInfo(R.string.onboarding_details_otr_map_title, R.string.onboarding_details_otr_map_text, target2)
        ))
    }

    fun handleNext(id: String) {
        jobify(JOB_ON_NEXT) {
            // Unlike the other lookups, this one asks for a network refresh before the display
            // state is computed.
            val delivery = loadDelivery(id, true, true) ?: return@jobify
            try {
                // Only RankOne (GoingToDrive) and RankFour (GoingToClient) send an event; any
                // other state sends nothing. A failed send is logged and swallowed, so navigation
                // still happens.
                when (delivery.computeDisplayState()) {
                    is SortOrder.RankOne -> {
                        val event = DeliveryEvent.GoingToDrive
                        deliveriesRepository.setDeliveryEvent(CachePolicy(false), delivery.toDelivery(), event.code, event.getPhase())
                    }
                    is SortOrder.RankFour -> {
                        val event = DeliveryEvent.GoingToClient
                        deliveriesRepository.setDeliveryEvent(CachePolicy(false), delivery.toDelivery(), event.code, event.getPhase())
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
            // The delivery handed on is the one loaded before the event; the new event is not
            // applied to it here.
            onNext(isLoggedIn(), delivery)
        }
    }

    fun validateDelivery(delivery: DeliveryData, location: Location, pin: String?) {
        jobify(JOB_VALIDATE_DELIVERY) {
            // The server call comes first: if it throws, the local cache, the wallet and
            // transactions refresh flags and user counters are left untouched.
            deliveriesRepository.setDeliveryValidate(CachePolicy(false), delivery.deliveryId, pin, delivery.isNearClientOnly(location))
            userRepository.setWalletRefreshForced(true)
            userRepository.setTransactionsRefreshForced(true)
            val validated = DeliveryEvent.Validated
            // The local copy is marked Validated and then moved in order: it is updated in the
            // cache, removed from the current list and added to the recent ones.
            val updated = delivery.toDelivery().copy(
                lastEvent = validated.code,
                status = validated.getPhase()
            )
            deliveriesRepository.updateDelivery(updated)
            deliveriesRepository.removeDelivery(updated)
            deliveriesRepository.addRecentDelivery(updated)
            // If secrets is missing at this point, the cache changes above stay but the user
            // counters are not touched.
            val secrets = secrets ?: return@jobify
            val user = userRepository.getMe(CachePolicy(true), secrets)
            if(user == null) return@jobify
            // Null counters stay null through the safe calls. For example, deliveryCount 4 and
            // deliveryOngoingCount 2 become 5 and 1.
            val me = user.copy(
                deliveryCount = user.deliveryCount?.inc(),
                deliveryOngoingCount = user.deliveryOngoingCount?.dec()
            )
            userRepository.userFlow.emit(me)
            validationLiveData.postValue(UserHeader(getApplication<Application>(), me))
            // The badge is updated only when the new deliveryCount is non-null.
            updateBadges.applyDoneDeliveryCount(secrets, me.deliveryCount ?: return@jobify)
        }
    }

    fun updateDelivery(delivery: DeliveryData) {
        jobify(JOB_UPDATE_DELIVERY) {
            // The local write comes first, so the reload posts whatever the repository now holds,
            // or null if the id is no longer listed.
            deliveriesRepository.updateDelivery(delivery.toDelivery())
            val updated = loadDelivery(delivery.deliveryId, true)
            deliveryLiveData.postValue(updated)
        }
    }

    fun updateDeliveryStatus(id: String, location: Location) {
        jobify(JOB_UPDATE_STATUS) {
            val delivery = loadDelivery(id, true) ?: return@jobify
            // refreshState calls this block with each event it decides to send. Send failures are
            // logged, so the delivery is still posted after refreshState returns.
            delivery.refreshState(location) { event ->
                try {
                    deliveriesRepository.setDeliveryEvent(CachePolicy(false), delivery.toDelivery(), event.code, event.getPhase())
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            deliveryLiveData.postValue(delivery)
        }
    }
}
