/*
 * Turns an Android Address or a Google geocoding result into a GeocodeAddress. For an Address, the
 * street line prefers "number street" and has fallbacks. For a GeocodingResult, each field is read
 * from the first component whose first listed type matches the field.
 */
package app.util2

import android.location.Address
import com.garlenex.model.models.googleMaps.AddressComponent
import com.garlenex.model.models.googleMaps.AddressComponentType
import com.garlenex.model.models.googleMaps.GeocodingResult
import com.garlenex.model.models.oblaDex.GeocodeAddress

fun Address.toGeocodeAddress(): GeocodeAddress {
    val roadInfo = when {
        // Order matters here: with no number, thoroughfare is used as it is, and only a number
        // without a street falls back to the first address line.
        subThoroughfare.isNullOrEmpty() -> thoroughfare
        thoroughfare.isNullOrEmpty() -> getAddressLine(0)
        else -> "$subThoroughfare $thoroughfare"
    }
    return GeocodeAddress(
        latitude = latitude,
        longitude = longitude,
        address = roadInfo,
        zipCode = postalCode,
        city = locality,
        countryCode = countryCode,
        countryName = countryName
    )
}

fun GeocodingResult.resultToGeocodeAddress(): GeocodeAddress {
    val streetNumberComponent = findComponent(AddressComponentType.STREET_NUMBER)?.longName
    val routeComponent = findComponent(AddressComponentType.ROUTE)?.longName.orEmpty()

    // A space is added only after a present number, so "12" and "Main St" give "12 Main St", no
    // number gives "Main St", and a number without a route gives "12 ".
    val streetNumberAndRoute = buildString {
        streetNumberComponent?.let { append("$it ") }
        append(routeComponent)
    }

    return GeocodeAddress(
        latitude = geometry?.location?.lat,
        longitude = geometry?.location?.lng,
        address = streetNumberAndRoute,
        zipCode = findComponent(AddressComponentType.POSTAL_CODE)?.longName,
        city = findComponent(AddressComponentType.LOCALITY)?.longName,
        countryCode = findComponent(AddressComponentType.COUNTRY)?.shortName,
        countryName = findComponent(AddressComponentType.COUNTRY)?.longName,

    )
}

private fun GeocodingResult.findComponent(type: AddressComponentType): AddressComponent? {
    // Only the first entry of types is compared, so a component whose matching type is listed
    // later is skipped.
    return addressComponents?.firstOrNull { it.types?.get(0) == type }
}
