/*
 * Declares one suspend Retrofit GET on countries, yielding a wrapped list of strings.
 */
package app.api

import com.garlenex.model.models.Response
import retrofit2.http.GET

interface CountriesApi {
    @GET("countries")
    suspend fun listCountries(): Response<List<String>>
}
