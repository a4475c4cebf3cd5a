package app.repository

/**
 * Easy cache configuration
 * Usage example :
 * ```
 *  return cachePolicy
 *          .setMemoryFetcher { cache }
 *          .setFetchFromNetwork { apiService.load().getDataOrThrow() }
 *          .setPutInMemory { cache = it }
 *          .get()
 * ```
 * A value is looked up in memory, then in database, and fetched from network when missing or stale.
 * When the cache is disabled, the value is always fetched from network.
 */

class CachePolicy<T>(
    private var enabled: Boolean = true,
    private var cacheOnly: Boolean = false
) {

    private var memoryFetcher: () -> CacheValue<T> = { CacheValue() }
    private var fetchFromDatabase: suspend () -> CacheValue<T> = { CacheValue() }
    private var fetchFromNetwork: suspend (T?) -> T? = {
        throw NotImplementedError("Implement fetchFromNetwork")
    }

    private var putInDatabase: (T) -> Unit = {}
    private var putInMemory: suspend (T) -> Unit = {}
    private var afterNetworkFetch: (T) -> Unit = {}

    private var needsRefresh: (T) -> Boolean = { false }
    private var isEmptyValue: (T?) -> Boolean = {
        when (it) {
            is Collection<*> -> it.isEmpty()
            is Map<*, *> -> it.isEmpty()
            else -> false
        }
    }
    private var defaultValue: (T?) -> T? = {
        it ?: throw NotImplementedError("get() with cacheOnly must define a defaultValue !")
    }


    /**
     * Get item from memory cache
     *
     */
    fun setMemoryFetcher(fetchFromMemory: () -> T?): CachePolicy<T> {
        // An empty collection or map counts as missing: rawValue keeps it, checkedValue is null,
        // which forces the database lookup and a network fetch.
        memoryFetcher = {
            val memCache = fetchFromMemory()
            CacheValue(
                rawValue = memCache,
                checkedValue = if (isEmptyValue(memCache)) null else memCache
            )
        }
        return this
    }

    /**
     * Get item from network. A fetched item is put in database and in memory.
     *
     */
    fun setFetchFromNetwork(fetchFromNetwork: suspend (T?) -> T?): CachePolicy<T> {
        // A null result from the network is returned as is and is never stored in database or
        // memory.
        this.fetchFromNetwork = {
            fetchFromNetwork(it)?.also{
                // Order matters: the hook runs first, then database, then memory, so memory is
                // written last.
                afterNetworkFetch(it)
                putInDatabase(it)
                putInMemory(it)
            }
        }
        return this
    }

    /**
     * Returns the cached value, or fetches it from network when it is missing or needs a refresh.
     * With [cacheOnly], the raw cached value is returned, or [transform] of it when there is none.
     *
     */
    @Suppress("RedundantSuspendModifier")
    suspend operator fun get(transform: (T?) -> T? = defaultValue): T? {
        // Disabled caching skips every lookup but still stores the fetched value through the
        // setter's wrapper.
        if (!enabled) return fetchFromNetwork(null)
        var cacheCheckValue = memoryFetcher()
        // The database is consulted only when memory has no valid value, so memory always wins
        // when it holds one.
        if (cacheCheckValue.checkedValue == null) {
            cacheCheckValue = fetchFromDatabase()
        }
        return if (cacheOnly) {
            // The fallback runs only when rawValue is null, so transform always receives null
            // here; the default transform then throws unless replaced.
            cacheCheckValue.rawValue ?: transform(cacheCheckValue.rawValue)
        } else {
            val rep = cacheCheckValue.checkedValue
            if (rep == null || needsRefresh(rep)) {
                // The stale or empty cached value is passed to the network call, so a fetcher can
                // use it, for example for a conditional request.
                fetchFromNetwork(cacheCheckValue.rawValue)
            } else rep
        }

    }


    /**
     * Relation between [rawValue] and [checkedValue] :
     * - data found in cache => [rawValue] = [checkedValue], data validated
     * - invalid data, [rawValue] = data, [checkedValue] = null, needs server refresh
     * - not found in cache, both equal null
     */
    data class CacheValue<T>(val rawValue: T? = null, val checkedValue: T? = null)

    /**
     * Function used after a fetch from network to put the fetched value in database.
     * @param put stores the value in database.
     * @return this policy.
     *
     */
    fun setPutInDatabase(put: (T) -> Unit): CachePolicy<T> {
        this.putInDatabase = put
        return this
    }

    /**
     * Put item in memory. Called every time an item is fetched from network.
     *
     */
    fun setPutInMemory(acceptItem: suspend (T) -> Unit): CachePolicy<T> {
        this.putInMemory = acceptItem
        return this
    }

}
