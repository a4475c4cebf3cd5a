/*
 * Matches the two search deep-link forms, with and without a trailing slash, and resolves them to
 * a SearchResults screen.
 */
package search

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher
import com.garlenex.R

class SearchDeepLinks(application: Application) : DeepLinkMatcher() {
    override val routes = listOf(
        Uri.parse("${application.getString(R.string.deep_link_scheme)}://search"),
        Uri.parse("${application.getString(R.string.deep_link_scheme)}://search/")
    )

    /**
     * delivery_id takes precedence over delivery_internal_reference; e.g.
     * ?delivery_id=42&delivery_internal_reference=X gives deliveryId "42" only. Any other path
     * returns null.
     */
    override fun resolveScreen(uri: Uri): SearchScreen.SearchResults? = when (uri.path) {
        "", "/" -> uri.getQueryParameter("delivery_id")
            ?.let { SearchScreen.SearchResults(deliveryId = it) }
            ?: uri.getQueryParameter("delivery_internal_reference")
                ?.let { SearchScreen.SearchResults(deliveryInternalReference = it) }
            ?: SearchScreen.SearchResults()
        else -> null
    }
}
