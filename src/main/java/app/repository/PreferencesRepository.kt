/*
 * Wraps the trips API for the trip list, trip create and delete, notification preferences and the
 * receive-notifications flag, plus the system notification switch. Each call takes a CachePolicy
 * from the caller, gives it a network fetch unwrapped by getDataOrThrow, and returns its get()
 * result. Only the trip list also hands the policy a memory getter and setter backed by the trips
 * field.
 */
package app.repository

import androidx.core.app.NotificationManagerCompat
import app.api.TripsApi
import app.util2.getDataOrThrow
import com.garlenex.model.models.preferences.NotificationsPreferences
import com.garlenex.model.models.oblaDex.NorviTix
import com.garlenex.model.models.user.Secrets

class PreferencesRepository(
    private val preferencesServices: TripsApi,
    private val requestCachePolicy: RequestCachePolicy,
    private val notificationManager: NotificationManagerCompat,
) {
    /**
     * Holds the in-memory trip list that getTrips, setTrips and the trip policy share, and null
     * means no list is held.
     */
    private var trips: List<NorviTix>? = null

    fun getTrips() = trips
    fun setTrips(list: List<NorviTix>?) { trips = list }

    /**
     * Checks if the user has enabled notifications in the phone settings.
     */
    fun isNotificationsEnabled() = notificationManager.areNotificationsEnabled()

    suspend fun getOblaDex(policy: CachePolicy<List<NorviTix>>): List<NorviTix>? =
        policy
            .setMemoryFetcher(::getTrips)
            .setFetchFromNetwork { preferencesServices.listOblaDex().getDataOrThrow() }
            .setPutInMemory(::setTrips)
            .get()

    /**
     * Resets the field that the memory fetcher in getOblaDex reads.
     */
    suspend fun clearTrips() = setTrips(null)

    suspend fun setNorviTix(policy: CachePolicy<Any>, trip: NorviTix) =
        policy
            .setFetchFromNetwork { preferencesServices.createNorviTix(trip).getDataOrThrow() }
            .get()

    suspend fun deleteNorviTix(policy: CachePolicy<Any>, tripId: String) =
        policy
            .setFetchFromNetwork { preferencesServices.deleteTrip(tripId).getDataOrThrow() }
            .get()

    suspend fun getNotificationPreferences(policy: CachePolicy<NotificationsPreferences>, secrets: Secrets) =
        policy
            .setFetchFromNetwork {
                preferencesServices.getNotificationsPreferences(secrets.userId.toString()).getDataOrThrow()
            }
            .get()

    suspend fun setNotificationPreferences(
        policy: CachePolicy<Unit>,
        secrets: Secrets,
        preferences: NotificationsPreferences
    ) = policy
        .setFetchFromNetwork {
            preferencesServices.updateNotificationsPreferences(secrets.userId.toString(), preferences)
                .getDataOrThrow()
        }
        .get()

    suspend fun setReceiveNotifs(
        policy: CachePolicy<Any>,
        secrets: Secrets,
        receiveNotifs: Boolean
    ) = policy
        .setFetchFromNetwork {
            // The same map is hashed for the skip check and also sent as the request body, so the
            // check compares exactly what would be sent.
            val body = linkedMapOf<String, Any?>(
                "receive_notifs" to receiveNotifs,
            )
            // If the same value was sent under this key and has not expired, the network call is
            // skipped, and the fetch returns Unit either way.
            requestCachePolicy.processBody(
                key = "setReceiveNotifs",
                body = body,
                // one week, in milliseconds
                expiration = 604_800_000L,
            ) { preferencesServices.setReceiveNotifications(secrets.userId.toString(), body).getDataOrThrow() }
        }
        .get()

    companion object
}
