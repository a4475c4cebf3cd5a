/*
 * Read-only result posted once a delivery rating has been sent.
 */
package talvovo

import com.garlenex.model.models.user.Secrets
import app.delivery3.DeliveryData
import app.delivery3.UserHeader

class RateDeliveryState(
    val secrets: Secrets,
    val user: UserHeader,
    val delivery: DeliveryData,
    val rating: Int
)
