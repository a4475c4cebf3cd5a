package app.repository

import android.content.Context
import app.api.ErrorsApi
import app.prefs.ConfigStore
import app.prefs.ReferenceTheme
import app.util2.getDataOrThrow
import com.garlenex.model.models.app.ErrorList

/**
 * App-wide state that does not belong to a user: the API error catalogue and the flags kept in
 * the global preferences (tutorial steps, banner, rating prompt).
 */
class AppRepository(
    private val errorsServices: ErrorsApi,
    private val configStore: ConfigStore
) {
    private var errors: ErrorList? = null

    /**
     * The stored list is reused only when it was fetched for the same version.
     */
    suspend fun fetchErrorList(cachePolicy: CachePolicy<ErrorList>, context: Context, version: String) = cachePolicy.setMemoryFetcher {
        // The in-memory list is used first; only the stored copy is checked against version.
        errors ?: configStore.getAppErrors()?.takeIf { it.version == version }
    }.setFetchFromNetwork {
        // Requested in the language of the first configured locale, for example "fr".
        errorsServices.listErrors(context.resources.configuration.locales[0].language, version).getDataOrThrow()
    }.setPutInDatabase {
        configStore.setAppErrors(it)
    }.setPutInMemory {
        errors = it
    }.get()

    /**
     * Drops what is held in memory; the global preferences are kept.
     */
    fun clearData() {
        // The next fetch goes back to the global preferences or the network.
        errors = null
    }

    fun isTutorialStepCompleted(step: ReferenceTheme) = configStore.isTutorialShown(step)

    fun setTutorialStepCompleted(step: ReferenceTheme, isCompleted: Boolean) = configStore.setTutorialShown(step, isCompleted)

    /**
     * The banner flag is the trip-completion flag of the global preferences.
     */
    fun isBannerShown() = configStore.isTripCompletionShown()

    fun setBannerShown(isShown: Boolean) = configStore.setTripCompletionShown(isShown)

    fun lastDeliveryRating() = configStore.getLastDeliveryRating()

    fun setLastDeliveryRating(rating: Int) = configStore.setLastDeliveryRating(rating)

    fun hasPayout() = configStore.hasBeenPaid()

    /**
     * Only ever sets the flag to true; nothing here resets it.
     */
    fun markPayout() = configStore.setHasBeenPaid(true)

    fun isRatingDone() = configStore.isRatingShown()

    fun markRatingShown() = configStore.setRatingShown(true)
}
