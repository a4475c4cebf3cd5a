/*
 * Wraps a delivery Address into display-ready values. Missing text fields become empty strings and
 * missing coordinates become 0.0. From these come a Location, a one-line address, a multi-line
 * summary and a lift icon. toAddress rebuilds an Address from the filled-in values, so null text
 * and coordinates come back as empty strings and zeros.
 */
package app.delivery3

import android.app.Application
import android.location.Location
import com.garlenex.model.models.deliveries.Address
import com.garlenex.R

/**
 * Represents information specific to an address object, ready to be displayed.
 */
class AddressDisplay(
    application: Application,
    address: Address
) {
    val street = address.address ?: ""
    val shortAddress = address.shortAddress ?: ""
    val zipCode = address.zipCode ?: ""
    val city = address.city ?: ""
    val floor = address.floor
    val elevator = address.elevator
    val latitude = address.latitude ?: 0.0
    val longitude = address.longitude ?: 0.0
    val additionalInfo = address.additionalInfo ?: ""
    val digicode = address.digicode ?: ""
    val buildingType = address.buildingType
    val hasBuildingType = buildingType != null

    val location = Location("").also {
        it.latitude = latitude
        it.longitude = longitude
    }

    /**
     * If street, zip or city is empty, only the street part becomes the unknown-address text; zip
     * and city still follow. An empty zip with city Paris gives "<unknown>,  Paris".
     */
    val fullAddress = "${if (street.isEmpty() || zipCode.isEmpty() || city.isEmpty()) application.getString(R.string.unknown_address) else street}, $zipCode $city"
    val additionalInfoLine = if (additionalInfo.isNotEmpty()) "$additionalInfo\n" else ""
    val digicodeLine = if (digicode.isNotEmpty()) "${application.getString(R.string.arrow_box_flash_digicode)} : $digicode\n" else ""
    /**
     * Types 1 and 2 get the apartment and house labels; any other non-null type keeps the prefix
     * with an empty label.
     */
    val buildingTypeLabel = if (hasBuildingType) "${application.getString(R.string.type_locations)} : ${when (buildingType) {
        1 -> application.getString(R.string.apartement_location)
        2 -> application.getString(R.string.house_location)
        else -> ""
    }}" else ""
    val summary = "$additionalInfoLine$digicodeLine$buildingTypeLabel"
    /**
     * Only an explicit true shows the lift icon; false and null both show the no-lift icon.
     */
    val iconRes = if (elevator == true) R.drawable.lift else R.drawable.nolift
    val hasSummary = summary.isNotEmpty()

    fun toAddress() = Address(street, shortAddress, zipCode, city, floor, elevator, latitude, longitude, additionalInfo, digicode, buildingType)
}
