/*
 * Holds the state of a delivery rating screen. getDelivery loads one delivery into a LiveData, and
 * rateDelivery then sends the rating and publishes a result state. Callers must set deliveryId,
 * rating and comment and load the delivery first, because rateDelivery quietly stops when
 * deliveryId or the loaded delivery is missing. Both run inside jobify under their own job names.
 */
package talvovo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ui.base.BaseAndroidViewModel
import app.delivery3.DeliveryData
import app.delivery3.UserHeader
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository

class FixInformationsAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val deliveriesRepository: DeliveriesRepository,
    onLogout: () -> Unit,
    private val deliveryRated: (isLoggedIn: Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
    var deliveryId: String? = null
    var rating: Int = 0
    var comment: String = ""

    val deliveryLiveData = MutableLiveData<DeliveryData>()
    val rateStateLiveData = MutableLiveData<RateDeliveryState>()

    fun notifyDeliveryRated() {
        deliveryRated(isLoggedIn())
    }

    fun getDelivery(id: String) {
        jobify("JOB_GET_DELIVERY") {
            // Without secrets from the base class the load stops and no value is posted.
            val secrets = this@FixInformationsAndroidViewModel.secrets ?: return@jobify
            val deliveries = deliveriesRepository.getDeliveries(CachePolicy(true), secrets, true, true)
            // An unknown id or a null list leaves the LiveData unchanged.
            val delivery = deliveries?.find { it.id == id } ?: return@jobify
            deliveryLiveData.postValue(DeliveryData(getApplication(), delivery))
        }
    }

    fun rateDelivery(anonymous: Boolean, reasonId: Int) {
        jobify("JOB_RATE_DELIVERY") {
            val deliveryId = this@FixInformationsAndroidViewModel.deliveryId ?: return@jobify
            val deliveryData = deliveryLiveData.value ?: return@jobify
            // The rate is sent before secrets are checked. If secrets or the user are missing, the
            // rating is still submitted but no state is posted.
            deliveriesRepository.setDeliveryRate(CachePolicy(false), deliveryId, this@FixInformationsAndroidViewModel.rating, this@FixInformationsAndroidViewModel.comment, anonymous, reasonId)
            val secrets = this@FixInformationsAndroidViewModel.secrets ?: return@jobify
            val me = userRepository.getMe(CachePolicy(true), secrets) ?: return@jobify
            val user = UserHeader(getApplication(), me)
            rateStateLiveData.postValue(RateDeliveryState(secrets, user, deliveryData, rating))
        }
    }
}
