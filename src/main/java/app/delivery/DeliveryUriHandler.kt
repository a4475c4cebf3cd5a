/*
 * Maps deep links under the app's scheme and the "deliveries" host to DeliveryScreens. routes
 * exposes the four accepted URIs, and resolveScreen decides by path alone. A trailing slash picks
 * a different case, and any unmatched path yields null.
 */
package app.delivery

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher
import com.garlenex.R

class DeliveryUriHandler(application: Application) : DeepLinkMatcher() {
    /**
     * Each URI is built from the app_scheme string resource, so the accepted scheme follows that
     * resource.
     */
    private val uris = listOf(
        Uri.parse("${application.getString(R.string.app_scheme)}://deliveries/current"),
        Uri.parse("${application.getString(R.string.app_scheme)}://deliveries/current/"),
        Uri.parse("${application.getString(R.string.app_scheme)}://deliveries/finished"),
        Uri.parse("${application.getString(R.string.app_scheme)}://deliveries/finished/rate/")
    )

    override val routes get() = uris

    override fun resolveScreen(uri: Uri): DeliveryScreen? {
        return when (uri.path) {
            "/current" -> DeliveryScreen.StartScreen()
            "/current/" -> {
                // For example, "/current/?delivery_internal_reference=ABC" gives
                // StartScreen(enabled = false, message = "ABC"). Without the parameter the link
                // resolves to nothing.
                val deliveryId = uri.getQueryParameter("delivery_internal_reference")
                if (deliveryId != null) DeliveryScreen.StartScreen(enabled = false, message = deliveryId) else null
            }

            "/finished/rate/" -> {
                // delivery_id takes precedence over delivery_internal_reference, and either one
                // becomes the issue screen's id. If both are missing, the result is null.
                val delivery = uri.getQueryParameter("delivery_id")
                if (delivery != null) {
                    DeliveryScreen.DeliveryIssueScreen(delivery)
                } else uri.getQueryParameter("delivery_internal_reference")?.let {
                    DeliveryScreen.DeliveryIssueScreen(it)
                }
            }

            "/finished" -> DeliveryScreen.HomeScreen

            else -> null
        }
    }

    companion object
}
