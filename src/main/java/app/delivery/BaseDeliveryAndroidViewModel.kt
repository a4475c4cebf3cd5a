/*
 * Abstract view model that turns user actions on a delivery into repository updates and navigation
 * callbacks supplied by the host screen. Actions that call repositories run inside jobify under
 * their own key, while goToForm, goToPhone and checkAndOpenReference run directly. Canceling
 * reports the Canceled event, removes the delivery, lowers the user's ongoing count in userFlow,
 * then posts the delivery to canceledDeliveryLiveData. The client and drive actions report an
 * event, ignoring failures, then open the address or show an error.
 */
package app.delivery

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.delivery3.DeliveryData
import app.delivery3.DeliveryEvent
import app.delivery3.SortOrder
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.formatDateTime
import com.google.android.gms.location.LocationRequest
import com.garlenex.MainApplication
import com.garlenex.R
import l4.LocationProvider
import ui.base.BaseLocationAndroidViewModel

abstract class BaseDeliveryAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    locationProvider: LocationProvider,
    locationRequest: LocationRequest,
    location: Location?,
    private val deliveriesRepository: DeliveriesRepository,
    onLogout: Function0<Unit>,
    goToAddress: (Boolean, Double, Double, String) -> Unit,
    goToPhone: (Boolean, String) -> Unit,
    goToSms: (Boolean, String, String, String, String) -> Unit,
    goToForm: (Boolean, String, String) -> Unit,
    referenceClicked: (Boolean, String) -> Unit,
) : BaseLocationAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    locationProvider,
    locationRequest,
    location,
    onLogout
) {
    /**
     * The renamed getter keeps this property's JVM signature from colliding with the inherited
     * getApplication method.
     */
    @get:JvmName("deliveryApplication")
    private val application
        get() = getApplication<Application>()

    private val addressCallback = goToAddress
    private val phoneCallback = goToPhone
    private val smsCallback = goToSms
    private val formCallback = goToForm
    private val referenceCallback = referenceClicked

    /**
     * postValue is used because the value is set from inside a jobify block rather than directly
     * on the main thread.
     */
    val canceledDeliveryLiveData = MutableLiveData<DeliveryData>()

    var delivery: DeliveryData? = null

    fun cancelDelivery(delivery: DeliveryData) {
        jobify(JOB_CANCEL_DELIVERY) {
            val event = DeliveryEvent.Canceled
            // If setDeliveryEvent throws, the rest of the block does not run, so the delivery
            // stays in the repository, the count is unchanged and nothing is posted.
            deliveriesRepository.setDeliveryEvent(CachePolicy(enabled = false), delivery.toDelivery(), event.code, event.getPhase())
            deliveriesRepository.removeDelivery(delivery.toDelivery())

            val me = userRepository.userFlow.value
            // A count of 3 becomes 2. A null count stays null, and a null user is emitted as null.
            userRepository.userFlow.emit(me?.copy(deliveryOngoingCount = me.deliveryOngoingCount?.minus(1)))

            canceledDeliveryLiveData.postValue(delivery)
        }
    }

    fun goToClientClicked(delivery: DeliveryData) {
        jobify(JOB_GO_TO_CLIENT) {
            try {
                val event = DeliveryEvent.GoingToClient
                deliveriesRepository.setDeliveryEvent(CachePolicy(enabled = false), delivery.toDelivery(), event.code, event.getPhase())
            } catch (e: Exception) {
                // Reporting the event is best-effort; navigation goes on regardless
            }

            // The error toast appears only when the client or its address is null. A delivered
            // callback returns Unit, which is non-null, so the elvis branch is skipped.
            delivery.client?.address?.let {
                addressCallback(isLoggedIn(), it.latitude, it.longitude, it.fullAddress)
            } ?: showErrorFromResources(R.string.toast_address_error, R.string.toast_address_help)
        }
    }

    fun goToDriveClicked(delivery: DeliveryData) {
        jobify(JOB_GO_TO_DRIVE) {
            try {
                val event = DeliveryEvent.GoingToDrive
                deliveriesRepository.setDeliveryEvent(CachePolicy(enabled = false), delivery.toDelivery(), event.code, event.getPhase())
            } catch (e: Exception) {
                // Reporting the event is best-effort; navigation goes on regardless
            }

            delivery.drive?.address?.let {
                addressCallback(isLoggedIn(), it.latitude, it.longitude, it.fullAddress)
            } ?: showErrorFromResources(R.string.toast_address_error, R.string.toast_address_help)
        }
    }

    fun goToForm(delivery: DeliveryData) {
        // The form link comes from resources and is passed along with the delivery's internal
        // reference.
        val site = application.getString(R.string.link_delivery_form)
        formCallback(isLoggedIn(), site, delivery.internalReference)
    }

    fun goToPhone(phone: String?) {
        // Falls back to the customer service phone, then to an empty string, so phoneCallback
        // never receives null.
        val currentPhone = phone
            ?: userRepository.customerServiceInfo?.phone
            ?: ""
        phoneCallback(isLoggedIn(), currentPhone)
    }

    fun goToSms(delivery: DeliveryData) {
        jobify(JOB_GO_TO_SMS) {
            // If secrets, the user, the client or the drive is missing, the job ends with no SMS
            // and no error shown.
            val secrets = secrets ?: return@jobify
            val user = userRepository.getMe(CachePolicy(enabled = true), secrets)
                ?: return@jobify
            val client = delivery.client ?: return@jobify
            val drive = delivery.drive ?: return@jobify
            smsCallback.invoke(
                isLoggedIn(),
                user.firstName.orEmpty(),
                client.firstName,
                drive.driveName,
                client.telephone,
            )
        }
    }

    fun checkAndOpenReference(location: Location?, delivery: DeliveryData) {
        // The range check applies only when a location is known and the delivery's display state
        // ranks below RankThree. For example, a delivery outside drive range at a lower rank shows
        // the order error, and the method stops there.
        if (
            location != null
            && !delivery.isWithinDriveRange(location)
            && delivery.computeDisplayState().compareRank(SortOrder.RankThree) < 0
        ) {
            showErrorFromResources(R.string.toast_address_error_order, R.string.toast_address_error_order_info)
            return
        }

        // Once withdrawal has started, the reference opens by deliveryId. Otherwise the method
        // falls through to the starting-time error.
        if (delivery.hasWithdrawalStarted()) {
            referenceCallback(isLoggedIn(), delivery.deliveryId)
            return
        }

        val app = application as MainApplication
        val title = app.getString(R.string.toast_before_order_order_error_starting_time)
        // The {{WITHDRAWAL_START}} placeholder in the resource text is replaced with the formatted
        // withdrawal start date.
        val body = app
            .getString(R.string.toast_before_order_order_error_starting_time_info)
            .replace("{{WITHDRAWAL_START}}", formatDateTime(delivery.withdrawalStartDate))
        showError(title, body)
    }

    /**
     * Each key is handed to jobify to name the job for one action.
     */
    private companion object {
        private const val JOB_GO_TO_CLIENT = "JOB_GO_TO_CLIENT"
        private const val JOB_GO_TO_DRIVE = "JOB_GO_TO_DRIVE"
        private const val JOB_GO_TO_SMS = "JOB_GO_TO_SMS"
        private const val JOB_CANCEL_DELIVERY = "JOB_CANCEL_DELIVERY"
    }
}
