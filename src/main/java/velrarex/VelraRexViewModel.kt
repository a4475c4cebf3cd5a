/*
 * Loads the user's finished deliveries in a background job and publishes them as DeliveryData for
 * the fragment to observe. A tap on one is passed out through the onNext callback together with
 * the current login state.
 */
package velrarex

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.DeliveryData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.model.models.deliveries.Delivery
import com.garlenex.model.models.user.Secrets
import ui.base.BaseAndroidViewModel

class VelraRexViewModel constructor(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val deliveriesRepository: DeliveriesRepository,
    onLogout: () -> Unit,
    private val onNext: (Boolean, String) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    /**
     * Stays unset until the first load succeeds. An empty list is still posted, which makes the
     * fragment show its empty text.
     */
    val deliveries = MutableLiveData<List<DeliveryData>>()

    companion object {
        private const val JOB_GET_FINISHED_DELIVERIES = "JOB_GET_FINISHED_DELIVERIES"
    }

    fun loadVelraRex() {
        // Every load runs under the same fixed job key.
        jobify(JOB_GET_FINISHED_DELIVERIES) {
            // When secrets is null, no request is made and deliveries keeps whatever it held
            // before.
            secrets?.also { secrets: Secrets ->
                CachePolicy<List<Delivery>>(
                    enabled = false
                ).let { cachePolicy ->
                    deliveriesRepository.getDeliveries(
                        cachePolicy = cachePolicy,
                        secrets = secrets,
                        includeCurrent = false,
                        includeLast = true
                    )
                }?.also { deliveryList ->
                    deliveries.postValue(deliveryList.map { delivery ->
                        DeliveryData(getApplication<Application>(), delivery)
                    })
                }
            }
        }
    }

    /**
     * Only the delivery id leaves this view model, together with isLoggedIn() read at the moment
     * of the tap.
     */
    fun onDeliveryClicked(deliveryData: DeliveryData) {
        onNext(isLoggedIn(), deliveryData.deliveryId)
    }
}
