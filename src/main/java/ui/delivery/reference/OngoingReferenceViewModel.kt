/*
 * Loads one current delivery for the reference screen and turns its taps into a delivery event and
 * navigation callbacks. loadDelivery posts into deliveryData, which the screen observes. The two
 * constructor callbacks receive the login state and, for barcode taps, the delivery id. Repository
 * work runs under named jobs. The screen also keeps its saved brightness and reference id here
 * between its lifecycle calls.
 */
package ui.delivery.reference

import android.app.Application
import android.location.Location
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.delivery3.DeliveryData
import app.delivery3.DeliveryEvent
import app.delivery3.StepGroup
import app.delivery3.StepInfo
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.google.android.gms.location.LocationRequest
import com.garlenex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l4.LocationProvider
import app.prefs.ReferenceTheme
import ui.base.BaseLocationAndroidViewModel

class OngoingReferenceViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    locationProvider: LocationProvider,
    locationRequest: LocationRequest,
    lastLocation: Location?,
    private val deliveriesRepository: DeliveriesRepository,
    onLogout: () -> Unit,
    referenceClicked: (isLoggedIn: Boolean) -> Unit,
    onBarcodeReferenceClicked: (isLoggedIn: Boolean, deliveryId: String) -> Unit
) : BaseLocationAndroidViewModel(application, userRepository, appRepository, userFileRepository, locationProvider, locationRequest, lastLocation, onLogout) {

    companion object {
        private const val JOB_GET_DELIVERY = "JOB_GET_DELIVERY"
        private const val JOB_REFERENCE_CLICKED = "JOB_REFERENCE_CLICKED"
    }

    /**
     * The callbacks are kept private, so callers reach them only through referenceClicked and
     * onBarcodeReferenceClicked, which add the login state.
     */
    private val referenceClickedListener = referenceClicked
    private val barcodeReferenceClickedListener = onBarcodeReferenceClicked

    private val _deliveryData = MutableLiveData<DeliveryData>()
    val deliveryData get() = _deliveryData

    /**
     * The fragment writes this before raising the brightness and reads it back on pause; it stays
     * 0f until then.
     */
    var savedBrightness: Float = 0f
    /**
     * This stays empty until the fragment copies its argument in onCreate.
     */
    var referenceId: String = ""

    fun loadDelivery(id: String) {
        jobify(JOB_GET_DELIVERY) {
            // Without secrets the job ends quietly and nothing is posted.
            val secrets = secrets ?: return@jobify
            val deliveries = deliveriesRepository.getDeliveries(CachePolicy(enabled = true), secrets, includeCurrent = true, includeLast = false)
            // Only a current delivery whose id matches exactly is posted. With no match,
            // deliveryData stays unset and the screen is never bound. postValue lets this run off
            // the main thread.
            deliveries?.find { it.id == id }?.let { delivery ->
                _deliveryData.postValue(DeliveryData(getApplication<Application>(), delivery))
            }
        }
    }

    fun referenceClicked(delivery: DeliveryData, location: Location) {
        jobify(JOB_REFERENCE_CLICKED) {
            // Any failure of the event call is swallowed, so the listener below still runs.
            try {
                deliveriesRepository.setDeliveryEvent(
                    CachePolicy(enabled = false),
                    delivery.toDelivery(),
                    DeliveryEvent.ShowReference.code,
                    DeliveryEvent.ShowReference.getPhase(),
                    delivery.isNearDriveOnly(location)
                )
            } catch (e: Exception) {}

            // The listener runs on the main thread, after the event call has either finished or
            // failed.
            withContext(Dispatchers.Main) {
                referenceClickedListener(isLoggedIn())
            }
        }
    }

    /**
     * This runs synchronously on the caller's thread, with no job and no delivery event.
     */
    fun onBarcodeReferenceClicked(deliveryId: String) {
        barcodeReferenceClickedListener(isLoggedIn(), deliveryId)
    }

    /**
     * Step order matters: target1 gets the reference text and target2 the validate text, and the
     * fragment passes the card and then the button.
     */
    fun createReferenceOverlay(target1: View, target2: View): StepGroup {
        return StepGroup(ReferenceTheme.ReferenceIsShowingStep, null, listOf(
            StepInfo(R.string.delivery_step_reference_title, R.string.delivery_step_reference_description, target1),
            StepInfo(R.string.delivery_step_validate_title, R.string.delivery_step_validate_description, target2),
        ))
    }
}
