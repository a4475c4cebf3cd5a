package app.di

@JvmField
internal val serviceModule: zi.a_2 = ej.b_2.b { ServiceModuleDefinition.registerDefinitions(this) }

internal fun getServiceModule(): zi.a_2 = serviceModule

internal object ServiceModuleDefinition {
    // Registers every binding of this module as a singleton in the root scope.
    fun registerDefinitions(module: zi.a_2) {
        val qualifier = cj.c_2.e.a()
        // AppRepository takes ConfigStore from dataModule, so this module only resolves when
        // dataModule is loaded too.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.AppRepository::class, null, { scope, _ -> app.repository.AppRepository(scope.e(app.api.ErrorsApi::class, null, null) as app.api.ErrorsApi, scope.e(app.storage.ConfigStore::class, null, null) as app.storage.ConfigStore) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.DeliveriesRepository::class, null, { scope, _ -> app.repository.DeliveriesRepository(scope.e(app.api.DeliveriesApi::class, null, null) as app.api.DeliveriesApi) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        // GoogleMapRepository and HelpCenterRepository need android.app.Application, which none of
        // these modules registers, so it must be bound elsewhere before first use.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.GoogleMapRepository::class, null, { scope, _ -> app.repository.GoogleMapRepository(scope.e(app.api.PlacesApi::class, null, null) as app.api.PlacesApi, scope.e(android.app.Application::class, null, null) as android.app.Application) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.WalletRepository::class, null, { scope, _ -> app.repository.WalletRepository(scope.e(app.api.WalletApi::class, null, null) as app.api.WalletApi) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        // PreferencesRepository pulls RequestCachePolicy from storeModule and
        // NotificationManagerCompat from dataModule, so all three modules must be loaded together
        // or building it fails.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.PreferencesRepository::class, null, { scope, _ -> app.repository.PreferencesRepository(scope.e(app.api.TripsApi::class, null, null) as app.api.TripsApi, scope.e(app.repository.RequestCachePolicy::class, null, null) as app.repository.RequestCachePolicy, scope.e(androidx.core.app.NotificationManagerCompat::class, null, null) as androidx.core.app.NotificationManagerCompat) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.UserFileRepository::class, null, { scope, _ -> app.repository.UserFileRepository(scope.e(app.api.DocumentsApi::class, null, null) as app.api.DocumentsApi) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        // UserRepository shares the single CacheStore with RequestCachePolicy, so cached data
        // written through one is seen by the other.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.UserRepository::class, null, { scope, _ -> app.repository.UserRepository(scope.e(app.api.UsersApi::class, null, null) as app.api.UsersApi, scope.e(app.storage.CacheStore::class, null, null) as app.storage.CacheStore, scope.e(app.repository.RequestCachePolicy::class, null, null) as app.repository.RequestCachePolicy) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        // The n6.j dependency is not registered in these modules and must be supplied by another
        // one.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.RemoteSearchConfig::class, null, { scope, _ -> app.repository.RemoteSearchConfig(scope.e(n6.j::class, null, null) as n6.j) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.CountriesRepository::class, null, { scope, _ -> app.repository.CountriesRepository(scope.e(app.api.CountriesApi::class, null, null) as app.api.CountriesApi) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        // BadgeRepository takes the context directly and ConfigStore by type, so it also depends
        // on dataModule being loaded.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.BadgeRepository::class, null, { scope, _ -> app.repository.BadgeRepository(mi.b_2.a(scope), scope.e(app.storage.ConfigStore::class, null, null) as app.storage.ConfigStore) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.HelpCenterRepository::class, null, { scope, _ -> app.repository.HelpCenterRepository(scope.e(android.app.Application::class, null, null) as android.app.Application) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
    }
}
