package app.repository

import eh.w
import eh.y_2
import n6.j

class RemoteSearchConfig (private val remoteConfig: j) {

    private val defaults: Map<String, Boolean> = mapOf(
        "searchAddressLimitation" to true
    )

    val isSearchAddressLimited: Boolean
        get() = remoteConfig.j(KEY_SEARCH_ADDRESS_LIMITATION)

    /**
     * The returned value completes when the remote fetch succeeds, or fails with the task's
     * exception.
     */
    fun fetchSearchAddressLimitation(): w<Any> {
        val completer: w<Any> = y_2.b(null, 1, null)

        // Defaults are registered before fetching, so reads have a value even if the fetch fails.
        remoteConfig.v(defaults)

        remoteConfig.i().c { task ->
            if (task.p()) {
                completer.x(Any())
            } else {
                // With no exception present, the completer never completes.
                task.k()?.let { e ->
                    completer.c(e)
                }
            }
        }
        return completer
    }

    companion object {
        private const val KEY_SEARCH_ADDRESS_LIMITATION = "searchAddressLimitation"
    }
}
