/*
 * Converts a delivery Client's nullable fields into non-null values, defaulting strings to empty
 * and the mobile flag to false, and wraps any address in an AddressDisplay.
 */
package app.delivery3

import android.app.Application
import com.garlenex.model.models.deliveries.Client

class ClientInfo(application: Application, client: Client) {
    val address: AddressDisplay? = client.address?.let { AddressDisplay(application, it) }
    val id: String = client.id ?: ""
    val firstName: String = client.firstName ?: ""
    val lastName: String = client.lastName ?: ""
    val telephone: String = client.telephone ?: ""
    val mobilePhone: Boolean = client.isMobilePhone ?: false
    /**
     * False both for a null telephone and for an empty one, because null was already turned into
     * an empty string.
     */
    val hasTelephone = telephone.isNotEmpty()

    /**
     * Missing fields come back as empty strings or false here, not as null.
     */
    fun toClient() = Client(
        address?.toAddress(),
        id,
        firstName,
        lastName,
        telephone,
        mobilePhone
    )
}
