/*
 * Reads a search-address flag by key from the injected remoteConfig object. It registers the
 * in-class defaults, starts a request, and returns a deferred that the request's callback
 * completes.
 */
package app.repository

import kotlinx.coroutines.CompletableDeferred
import n6.j

class RemoteSearchConfig (private val remoteConfig: j) {

    /**
     * Key must equal KEY_SEARCH_ADDRESS_LIMITATION so this default applies to the flag being read.
     */
    private val defaults: Map<String, Boolean> = mapOf(
        "searchAddressLimitation" to true
    )

    val isSearchAddressLimited: Boolean
        get() = remoteConfig.j(KEY_SEARCH_ADDRESS_LIMITATION)

    fun fetchSearchAddressLimitation(): CompletableDeferred<Any> {
        val completer: CompletableDeferred<Any> = CompletableDeferred()

        remoteConfig.v(defaults)

        remoteConfig.i().c { task ->
            if (task.p()) {
                // Completes with a bare placeholder value; callers only await completion.
                completer.complete(Any())
            } else {
                task.k()?.let { e ->
                    completer.completeExceptionally(e)
                }
            }
        }
        return completer
    }

    companion object {
        private const val KEY_SEARCH_ADDRESS_LIMITATION = "searchAddressLimitation"
    }
}
