/*
 * Fetches the error list for a given language and version through one suspend Retrofit GET call.
 */
package app.api

import com.garlenex.model.models.Response
import com.garlenex.model.models.app.ErrorList
import retrofit2.http.GET
import retrofit2.http.Query

interface ErrorsApi {
    @GET("errors/list")
    suspend fun listErrors(
        @Query("lang") lang: String,
        @Query("version") version: String,
    ): Response<ErrorList>
}
