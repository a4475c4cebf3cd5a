/*
 * Loads one delivery by id for the barcode screen and passes the close action on to a callback.
 * getDelivery runs a named job that fetches deliveries with the current secrets, finds the entry
 * whose id matches, and posts it as DeliveryData to deliveryData. The fragment sets deliveryId and
 * brightness and reads them back later.
 */
package app.delivery2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.DeliveryData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class BarcodeReferenceAndroidViewModel internal constructor(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    val deliveriesRepository: DeliveriesRepository,
    private val onCloseClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    {}
) {

    val deliveryData = MutableLiveData<DeliveryData>()
    var deliveryId = ""
    // Holds the screen brightness read before the fragment forces full brightness, so onPause can
    // restore it.
    var brightness: Float = 0.0f

    fun close() {
        // The callback given at construction gets whether the user is currently logged in.
        onCloseClicked(isLoggedIn())
    }

    fun getDelivery(id: String) {
        jobify(JOB_GET_DELIVERY) {
            // With no secrets the job ends here and nothing is posted, so observers never receive
            // a value.
            val secrets = secrets ?: return@jobify
            // A null list or no matching id also posts nothing. On duplicate ids the first match
            // wins.
            deliveriesRepository.getDeliveries(CachePolicy(true), secrets, true, false)?.firstOrNull { it.id == id }
                ?.let {
                    deliveryData.postValue(DeliveryData(getApplication(), it))
                }
        }
    }

    companion object {
        private const val JOB_GET_DELIVERY = "JOB_GET_DELIVERY"
    }
}
