/*
 * Serves the country list through a CachePolicy: the in-memory list is checked first, the network
 * is called when it is null or empty, and each fetched list is kept in memory.
 */
package app.repository

import app.api.CountriesApi
import app.util2.getDataOrThrow

@Suppress("KotlinConstantConditions")
class CountriesRepository(private val countriesService: CountriesApi) {

    private var countries: List<String>? = null

    suspend fun getCountries(
            cacheStrategy : CachePolicy<List<String>> = CachePolicy()
        ):List<String>? {
        return cacheStrategy
            .setMemoryFetcher { countries }
            .setFetchFromNetwork {  countriesService.listCountries().getDataOrThrow() }
            .setPutInMemory { countries = it }
            .get()
    }

    /**
     * With the default policy, the next getCountries call fetches from the network again.
     */
    suspend fun clearCountries(){
        countries = null
    }

}
