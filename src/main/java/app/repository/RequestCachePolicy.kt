/*
 * Decides whether a request can be skipped by storing in CacheStore, for each key, a SHA-256 hash
 * of the body and an optional absolute expiry time. processBody checks isCacheValid, runs the
 * request only when the check fails, and then records the body with storeResponse.
 */
package app.repository

import app.prefs.CacheStore
import app.util2.sha256
import util.Clock

class RequestCachePolicy(
    private val userPreferences: CacheStore,
    private val dateWrapper: Clock
) {

    fun getCache(key: String): Map<*, *>? = userPreferences.getCachedMap(key)

    fun isCacheValid(key: String, body: LinkedHashMap<String, Any?>): Boolean {
        val cache = getCache(key)
        val expirationTimestamp = cache?.get("expiration_timestamp") as? Double
        var useCache = true
        if (expirationTimestamp != null) {
            val isExpired = dateWrapper.currentMillis() >= expirationTimestamp.toLong()
            useCache = !isExpired
        }
        // With no stored expiry, validity rests only on the hash matching, and a missing cache
        // entry fails here.
        useCache = useCache && cache?.get("hash") == body.toString().sha256()
        return useCache
    }

    suspend fun processBody(
        key: String,
        body: LinkedHashMap<String, Any?>,
        expiration: Long?,
        function: suspend () -> Unit,
    ) {
        if (!isCacheValid(key, body)) {
            function()
            // The record is stored only after function returns, so a request that throws is
            // retried on the next call.
            storeResponse(key, body, expiration)
        }
    }

    fun storeResponse(key: String, body: LinkedHashMap<String, Any?>, expiration: Long?) {
        userPreferences.cacheMap(
            key,
            mapOf(
                "hash" to body.toString().sha256()
            ) + (expiration?.let { mapOf("expiration_timestamp" to dateWrapper.currentMillis() + it) } ?: emptyMap())
        )
    }

    companion object
}
