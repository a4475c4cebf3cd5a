/*
 * Holds one Segment Analytics instance for the app and forwards screens, user identity, reset and
 * two custom events to it. initialize must run first: until then the instance is null and each
 * call is dropped by the safe call. Calling initialize again replaces the instance.
 */
package app.analytics

import android.content.Context
import app.analytics2.createAnalytics
import app.delivery3.DeliveryData
import com.garlenex.model.models.user.Secrets
import com.segment.analytics.kotlin.core.Analytics
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add

/**
 * The app's Segment tracker: one instance, created by initialize with the write key; calls before
 * that send nothing.
 */
object AnalyticsTracker {
    private var analytics: Analytics? = null

    fun initialize(context: Context, writeKey: String) {
        analytics = createAnalytics(writeKey, context) {}
    }

    fun logScreen(screenName: String) {
        analytics?.screen(screenName)
    }

    fun identify(userId: String) {
        analytics?.identify(userId)
    }

    fun reset() {
        analytics?.reset()
    }

    /**
     * A null deliverySecrets sends user_id as JSON null rather than leaving the key out.
     */
    fun trackDeliveryRated(deliverySecrets: Secrets?, deliveryData: DeliveryData, rate: Int) {
        analytics?.track("delivery_rated", buildJsonObject {
            put("user_id", deliverySecrets?.userId)
            put("delivery_id", deliveryData.deliveryId)
            put("rate", rate)
        })
    }

    fun trackUserBookDeliveryEvent(
        latitude: Double,
        longitude: Double,
        delivery: DeliveryData,
        pageNumber: Int,
        pageSize: Int,
        success: Boolean,
        keys: List<String>
    ) {
        // keys becomes a JSON array of strings in list order; an empty list sends an empty array.
        analytics?.track("user_book_delivery", buildJsonObject {
            put("latitude", latitude)
            put("longitude", longitude)
            put("delivery_id", delivery.deliveryId)
            put("page_number", pageNumber)
            put("page_size", pageSize)
            put("success", success)
            putJsonArray("keys") { keys.forEach { add(it) } }
        })
    }
}
