/*
 * Groups notification-preference calls and trip calls; preferences are read and replaced at one
 * path with a typed model, while the receive flag goes to a separate path as a free-form map.
 */
package app.api

import com.garlenex.model.models.Response
import com.garlenex.model.models.preferences.NotificationsPreferences
import com.garlenex.model.models.oblaDex.NorviTix
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST

interface TripsApi {
    @GET("users/{userId}/parameters/notifications")
    suspend fun getNotificationsPreferences(
        @Path("userId") userId: String
    ): Response<NotificationsPreferences>

    /**
     * PUT sends the whole NotificationsPreferences object as the new value, and the reply's
     * payload type is Unit.
     */
    @PUT("users/{userId}/parameters/notifications")
    suspend fun updateNotificationsPreferences(
        @Path("userId") userId: String,
        @Body preferences: NotificationsPreferences
    ): Response<Unit>

    @POST("users/{userId}/receive-notifications")
    suspend fun setReceiveNotifications(
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Any>

    /**
     * The trips path serves GET for listing and POST for creating, and deleteTrip removes one trip
     * by its id under the same root.
     */
    @GET("trips")
    suspend fun listOblaDex(): Response<List<NorviTix>>

    /**
     * Posts a full NorviTix as the body; the reply content is untyped.
     */
    @POST("trips")
    suspend fun createNorviTix(@Body trip: NorviTix): Response<Any>

    @DELETE("trips/{tripId}")
    suspend fun deleteTrip(@Path("tripId") tripId: String): Response<Any>
}
