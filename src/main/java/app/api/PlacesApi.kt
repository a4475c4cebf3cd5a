/*
 * Wraps place autocomplete, place details and reverse geocoding calls, passing the API key as a
 * query parameter on each request; unlike the other interfaces here, the results decode straight
 * into response models without the Response wrapper.
 */
package app.api

import com.garlenex.model.models.googleMaps.AutocompleteResponse
import com.garlenex.model.models.googleMaps.PlaceDetailsResponse
import com.garlenex.model.models.googleMaps.ReverseGeocodingResponse
import java.util.UUID
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApi {
    /**
     * With encoded = true, countryComponent is sent without further URL encoding, and a null value
     * drops the components parameter from the request.
     */
    @GET("place/autocomplete/json")
    suspend fun autocompletePlace(
        @Query("key") apiKey: String,
        @Query("sessiontoken") sessionToken: UUID,
        @Query("input") input: String,
        @Query("types") types: String,
        @Query("components", encoded = true) countryComponent: String?,
    ): AutocompleteResponse

    @GET("place/details/json")
    suspend fun getPlaceDetails(
        @Query("key") apiKey: String,
        @Query("sessiontoken") sessionToken: UUID,
        @Query("place_id") placeId: String,
        @Query("fields") fields: String,
    ): PlaceDetailsResponse

    @GET("geocode/json")
    suspend fun reverseGeocode(
        @Query("key") apiKey: String,
        @Query("latlng") latLng: String,
    ): ReverseGeocodingResponse

    companion object {
        /** Builds the `components` country filter, or null when no country code is given. */
        fun buildCountryComponent(countryCode: String?): String? {
            // An empty string counts as no country, so "" yields null and therefore no filter,
            // while "fr" yields "country:fr".
            val code = countryCode?.takeIf { it.isNotEmpty() } ?: return null
            return "country:$code"
        }
    }
}
