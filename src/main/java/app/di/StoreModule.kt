package app.di

@JvmField
internal val storeModule: zi.a_2 = ej.b_2.b { StoreModuleDefinition.registerDefinitions(this) }

internal fun getStoreModule(): zi.a_2 = storeModule

internal object StoreModuleDefinition {
    // Registers every binding of this module as a singleton in the root scope.
    fun registerDefinitions(module: zi.a_2) {
        val qualifier = cj.c_2.e.a()
        // RequestCachePolicy needs CacheStore from dataModule and util.Clock, which none of these
        // modules binds, so both must be available before it is first requested.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.repository.RequestCachePolicy::class, null, { scope, _ -> app.repository.RequestCachePolicy(scope.e(app.storage.CacheStore::class, null, null) as app.storage.CacheStore, scope.e(util.Clock::class, null, null) as util.Clock) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
    }
}
