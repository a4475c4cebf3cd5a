/*
 * Keeps in-memory copies of the user's delivery lists and the last search result, and routes every
 * read or action through a CachePolicy that the caller supplies. Each method sets up the policy
 * with up to three lambdas and then calls get(): one reads memory, one calls DeliveriesApi and
 * unwraps the reply with getDataOrThrow, and one stores the result. The event, rate and validate
 * calls set only the network lambda. Event changes are also written into the cached current list
 * through updateDelivery.
 */
package app.repository

import app.api.DeliveriesApi
import app.util2.getDataOrThrow
import app.util2.roundTo
import com.garlenex.model.models.deliveries.AvailableDeliveries
import com.garlenex.model.models.deliveries.BannedDate
import com.garlenex.model.models.deliveries.Delivery
import com.garlenex.model.models.user.Secrets

class DeliveriesRepository(
    private val deliveriesServices: DeliveriesApi,
) {
    /**
     * Last result of searchDeliveries; it stays null until a search result is stored or after
     * clear.
     */
    private var availableDeliveries: AvailableDeliveries? = null
    /**
     * Filled by getDeliveries when includeCurrent is set; updateDelivery and removeDelivery act
     * only on this list.
     */
    private val deliveries = mutableListOf<Delivery>()
    /**
     * Filled by getDeliveries when only includeLast is set; addRecentDelivery puts new entries at
     * the front.
     */
    private val recentDeliveries = mutableListOf<Delivery>()

    suspend fun getDeliveries(
        cachePolicy: CachePolicy<List<Delivery>>,
        secrets: Secrets,
        includeCurrent: Boolean,
        includeLast: Boolean
    ): List<Delivery>? {
        return cachePolicy.setMemoryFetcher {
            // union keeps deliveries first and then adds recent entries that are not equal to any
            // already present, so an item in both lists appears once.
            if (includeCurrent && includeLast) deliveries.union(recentDeliveries).toList()
            else if (includeCurrent) deliveries
            else if (includeLast) recentDeliveries
            else emptyList()
        }.setFetchFromNetwork {
            deliveriesServices.listUserDeliveries(
                userId = secrets.userId.toString(),
                running = includeCurrent,
                finished = includeLast
            ).getDataOrThrow()
        }.setPutInMemory {
            // Shadows the field; when both flags are set, the combined network result is stored in
            // deliveries only.
            val deliveries = if (includeCurrent) deliveries else recentDeliveries
            deliveries.clear()
            deliveries.addAll(it)
        }.get()
    }

    /**
     * Resets all three caches, so later memory reads return null or empty lists until a network
     * fetch fills them again.
     */
    suspend fun clear() {
        availableDeliveries = null
        deliveries.clear()
        recentDeliveries.clear()
    }

    fun removeDelivery(delivery: Delivery) {
        // Matches by id, so every entry with that id is removed from the current list, even if it
        // is a different instance.
        deliveries.removeAll { it.id == delivery.id }
    }

    suspend fun searchDeliveries(
        cachePolicy: CachePolicy<AvailableDeliveries>,
        secrets: Secrets,
        latitude: Double,
        longitude: Double
    ): AvailableDeliveries? {
        return cachePolicy
            .setMemoryFetcher { availableDeliveries }
            .setFetchFromNetwork {
                deliveriesServices.searchDeliveries(
                    userId = secrets.userId.toString(),
                    latitude = roundTo(latitude, 3),
                    longitude = roundTo(longitude, 3)
                ).getDataOrThrow()
            }.setPutInMemory {
                availableDeliveries = it
            }.get()
    }

    suspend fun setDeliveryEvent(
        cachePolicy: CachePolicy<BannedDate?>,
        delivery: Delivery,
        event: String,
        status: Int?,
        isInArea: Boolean? = null
    ): BannedDate? {
        return cachePolicy
            .setFetchFromNetwork {
                // A delivery without an id skips the local update and the request, and the lambda
                // yields null.
                val id = delivery.id ?: return@setFetchFromNetwork null
                // A repeated event leaves the local copy untouched; status is only overwritten
                // when non-null.
                if (event != delivery.lastEvent) {
                    delivery.lastEvent = event
                    if (status != null)
                        delivery.status = status
                    updateDelivery(delivery)
                }
                // With isInArea null the body is just {"event": event}; with false it is {"event":
                // event, "is_in_area": false}.
                val params = mapOf("event" to event) + if (isInArea == null) emptyMap() else mapOf("is_in_area" to isInArea)
                deliveriesServices.sendDeliveryEvent(id, params).getDataOrThrow()
            }.get()
    }

    fun addRecentDelivery(delivery: Delivery) {
        // Builds the list from a snapshot before clearing, so the new delivery ends up first and
        // the older order is kept.
        val newList = listOf(delivery) + recentDeliveries.toList()
        recentDeliveries.clear()
        recentDeliveries.addAll(newList)
    }

    suspend fun setDeliveryRate(
        cachePolicy: CachePolicy<Any>,
        deliveryId: String,
        rate: Int,
        comment: String,
        withLift: Boolean,
        floor: Int
    ): Any? {
        return cachePolicy
            .setFetchFromNetwork {
                val params = mapOf(
                    "rate" to rate,
                    "comment" to comment,
                    "elevator" to withLift,
                    "real_floor" to floor
                )
                deliveriesServices.rateDelivery(
                    deliveryId = deliveryId,
                    body = params
                ).getDataOrThrow()
            }
            .get()
    }

    suspend fun setDeliveryValidate(
        cachePolicy: CachePolicy<Any>,
        deliveryId: String,
        securityCode: String?,
        isInArea: Boolean,
    ): Any? {
        return cachePolicy
            .setFetchFromNetwork {
                // The body always has is_in_area; "code" is added only when securityCode is
                // non-null.
                val params = mapOf("is_in_area" to isInArea) + if (securityCode == null) emptyMap() else mapOf("code" to securityCode)
                deliveriesServices.validateDelivery(
                    deliveryId = deliveryId,
                    body = params
                ).getDataOrThrow()
            }
            .get()
    }

    fun updateDelivery(delivery: Delivery): Delivery? {
        // indexOfFirst gives -1 when no id matches, and takeIf drops it, so unknown deliveries are
        // not added. The argument is returned either way.
        deliveries.indexOfFirst { it.id == delivery.id }
            .takeIf { it in deliveries.indices }?.let { i ->
                deliveries[i] = delivery
            }
        return delivery
    }

    companion object
}
