/*
 * Declares Retrofit suspend endpoints for deliveries: three POSTs under deliveries/{deliveryId}
 * that take free-form map bodies, a location search keyed by user, and a per-user delivery listing
 * filtered by two boolean flags.
 */
package app.api

import com.garlenex.model.models.Response
import com.garlenex.model.models.deliveries.AvailableDeliveries
import com.garlenex.model.models.deliveries.BannedDate
import com.garlenex.model.models.deliveries.Delivery
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DeliveriesApi {
    @POST("deliveries/{deliveryId}/validate")
    suspend fun validateDelivery(
        @Path("deliveryId") deliveryId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Any>

    @POST("deliveries/{deliveryId}/rate")
    suspend fun rateDelivery(
        @Path("deliveryId") deliveryId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Any>

    @POST("deliveries/{deliveryId}/event")
    suspend fun sendDeliveryEvent(
        @Path("deliveryId") deliveryId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<BannedDate>

    /**
     * Latitude and longitude are Doubles that become query text through their string form, so
     * 48.85 goes out as latitude=48.85.
     */
    @GET("deliveries/search/{userId}")
    suspend fun searchDeliveries(
        @Path("userId") userId: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Response<AvailableDeliveries>

    @GET("users/{userId}/deliveries")
    suspend fun listUserDeliveries(
        @Path("userId") userId: String,
        @Query("running") running: Boolean,
        @Query("finished") finished: Boolean,
    ): Response<List<Delivery>>
}
