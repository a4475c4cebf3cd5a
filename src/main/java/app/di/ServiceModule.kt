/*
 * Wires each repository into Koin as a lazily created singleton, pulling API clients, stores and
 * the shared request cache policy from other modules in the same graph. Dependencies are resolved
 * when a repository is first requested, so every type named in get() must be registered in the
 * started Koin application or that lookup throws.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

@JvmField
internal val serviceModule: Module = module { ServiceModuleDefinition.registerDefinitions(this) }

internal fun getServiceModule(): Module = serviceModule

internal object ServiceModuleDefinition {
    // Registers every binding of this module as a singleton in the root scope.
    fun registerDefinitions(module: Module) {
        module.single { app.repository.AppRepository(get<app.api.ErrorsApi>(), get<app.prefs.ConfigStore>()) }
        module.single { app.repository.DeliveriesRepository(get<app.api.DeliveriesApi>()) }
        module.single { app.repository.GoogleMapRepository(get<app.api.PlacesApi>(), get<android.app.Application>()) }
        module.single { app.repository.WalletRepository(get<app.api.WalletApi>()) }
        // PreferencesRepository and UserRepository get the same RequestCachePolicy instance, which
        // the store module declares as a single.
        module.single { app.repository.PreferencesRepository(get<app.api.TripsApi>(), get<app.repository.RequestCachePolicy>(), get<androidx.core.app.NotificationManagerCompat>()) }
        module.single { app.repository.UserFileRepository(get<app.api.DocumentsApi>()) }
        module.single { app.repository.UserRepository(get<app.api.UsersApi>(), get<app.prefs.CacheStore>(), get<app.repository.RequestCachePolicy>()) }
        module.single { app.repository.RemoteSearchConfig(get<n6.j>()) }
        module.single { app.repository.CountriesRepository(get<app.api.CountriesApi>()) }
        // Shares the ConfigStore singleton with AppRepository.
        module.single { app.repository.BadgeRepository(androidContext(), get<app.prefs.ConfigStore>()) }
        module.single { app.repository.HelpCenterRepository(get<android.app.Application>()) }
    }
}
