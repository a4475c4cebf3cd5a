/*
 * Backs the delivery-rating screen by loading one delivery into deliveryData and checking the
 * chosen rating before handing it on. getDelivery runs as a job named JOB_GET_DELIVERY. It
 * searches the repository's deliveries by internal reference or id and posts the match only when
 * its display state is SortOrder.RankEight; in every other case it calls onDeliveryFetchError.
 * submitRating passes login state, deliveryId, rating and comment to onContinueClicked.
 */
package app.rate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.R
import com.garlenex.model.models.deliveries.Delivery
import app.delivery3.DeliveryData
import app.delivery3.SortOrder
import ui.base.BaseAndroidViewModel

class RateDeliveryAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val deliveriesRepository: DeliveriesRepository,
    onLogout: () -> Unit,
    private val onContinueClicked: (Boolean, String, Int, String) -> Unit,
    private val onDeliveryFetchError: (Boolean) -> Unit,
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout,
) {
    companion object {
        private const val JOB_GET_DELIVERY = "JOB_GET_DELIVERY"
    }

    /**
     * Set only from the background job through postValue, and only for a delivery that passes the
     * state check.
     */
    val deliveryData = MutableLiveData<DeliveryData>()

    /**
     * Holds "0" until RateDeliveryFragment overwrites it from its arguments, and is passed
     * unchanged to onContinueClicked.
     */
    var deliveryId = "0"

    fun submitRating(rating: Int, comment: String) {
        when {
            // A rating of zero means no star was chosen, because the fragment rounds the bar value
            // (0.4 becomes 0). It shows an error instead of continuing.
            rating == 0 -> showErrorFromResources(
                text = R.string.give_rate_err_empty_rating,
                title = R.string.give_rate_err_empty_rating_title,
            )
            else -> onContinueClicked(isLoggedIn(), deliveryId, rating, comment)
        }
    }

    fun getDelivery(idOrInternalReference: String) {
        jobify(
            jobName = JOB_GET_DELIVERY,
        ) {
            // Without secrets the job returns quietly, and neither deliveryData nor
            // onDeliveryFetchError is touched.
            val secrets = secrets ?: return@jobify
            // A null list or no match gives a null deliveryItem, which is handled the same way as
            // a wrong display state.
            val deliveryItem = deliveriesRepository
                .getDeliveries(
                    cachePolicy = CachePolicy<List<Delivery>>(true),
                    secrets = secrets,
                    includeCurrent = false,
                    includeLast = true
                )
                ?.find {
                    // Either field may match, so one argument accepts an id or an internal
                    // reference, and the first match wins.
                    it.internalReference == idOrInternalReference || it.id == idOrInternalReference
                }
                ?.let { DeliveryData(getApplication(), it) }

            if (deliveryItem != null && deliveryItem.computeDisplayState() == SortOrder.RankEight) {
                deliveryData.postValue(deliveryItem)
            } else {
                onDeliveryFetchError(isLoggedIn())
            }
        }
    }
}
