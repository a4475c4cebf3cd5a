/*
 * Wraps Google Places and geocoding lookups so that each one runs as the network-fetch step of a
 * caller-supplied CachePolicy, whose get() then produces the result. Autocomplete and
 * place-details calls share one session token, so regenerateSessionToken() must run before either
 * of them can return anything other than null. Reverse geocoding tries the device Geocoder first
 * and falls back to the web geocoding service when the device gives no address or throws.
 */
package app.repository

import android.app.Application
import android.location.Geocoder
import app.api.PlacesApi
import app.util2.resultToGeocodeAddress
import app.util2.toGeocodeAddress
import com.garlenex.model.models.googleMaps.Prediction
import com.garlenex.model.models.oblaDex.GeocodeAddress
import java.util.Locale
import java.util.UUID

class GoogleMapRepository(private val googleMapServices: PlacesApi, private val application: Application) {

    // Stays null until regenerateSessionToken() is called; lookups return null without it.
    private var sessionToken: UUID? = null

    /**
     * Requests only the address_components and geometry fields; the fetch yields null when no
     * session token exists or the response carries no result.
     */
    suspend fun getPlaceDetails(predictionCachePolicy: CachePolicy<GeocodeAddress>, placeId: String, apiKey: String) = predictionCachePolicy
            .setFetchFromNetwork { _ ->
                val token = sessionToken ?: return@setFetchFromNetwork null
                val response = googleMapServices
                        .getPlaceDetails(apiKey = apiKey,
                                placeId = placeId,
                                sessionToken = token,
                                fields = "address_components,geometry")
                response.result?.resultToGeocodeAddress()
            }
            .get()

    /**
     * Autocomplete and details both read this field, so calling this between a search and the
     * details lookup sends them different tokens.
     */
    fun regenerateSessionToken() {
        sessionToken = UUID.randomUUID()
    }

    suspend fun warmUp() {
        // Nothing to prepare.
    }

    suspend fun placeAutocomplete(predictionCachePolicy: CachePolicy<List<Prediction>>,
                                  query: String,
                                  apiKey: String,
                                  countryCode: String?): List<Prediction>? =
            predictionCachePolicy.setFetchFromNetwork { _ ->
                val token = sessionToken ?: return@setFetchFromNetwork null
                // The country code is passed on as given, null included; the filter string comes
                // from PlacesApi.buildCountryComponent.
                val countryFilter = PlacesApi.buildCountryComponent(countryCode)
                // Restricts suggestions to address types and hands back only the predictions list
                // of the response.
                googleMapServices
                        .autocompletePlace(
                                apiKey = apiKey,
                                input = query,
                                sessionToken = token,
                                types = "address",
                                countryComponent = countryFilter)
                        .predictions
            }
            .get()

    suspend fun reverseGeocode(geocodeCachePolicy: CachePolicy<GeocodeAddress>,
                               apiKey: String,
                               latitude: Double,
                               longitude: Double) =
            geocodeCachePolicy
                    .setFetchFromNetwork { _ ->

                        if (Geocoder.isPresent()) {
                            // Any exception from the device geocoder, such as an IOException when
                            // its backend is unreachable, is swallowed so that the web lookup
                            // still runs.
                            try {
                                // Uses the device's default locale and asks for at most one
                                // result.
                                Geocoder(application, Locale.getDefault())
                                        .getFromLocation(latitude, longitude, 1)
                                        ?.run {
                                            firstOrNull()?.toGeocodeAddress()
                                        }
                                        ?.let {
                                            // Returns early only for a non-null address; an empty
                                            // list or a failed conversion falls through to the web
                                            // service.
                                            return@setFetchFromNetwork it
                                        }
                            } catch (ignored: Exception) {
                                // Fall back to the web service below.
                            }
                        }
                        // Coordinates are joined as "lat,lng", for example 52.5 and 13.4 become
                        // "52.5,13.4"; only the first result is converted, and an empty result
                        // list gives null.
                        googleMapServices
                                .reverseGeocode(
                                        apiKey = apiKey,
                                        latLng = "$latitude,$longitude")
                                .results
                                .firstOrNull()
                                ?.run {
                                    this.resultToGeocodeAddress()
                                }
                    }
                    .get()
}
