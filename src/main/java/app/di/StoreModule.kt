package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

@JvmField
internal val storeModule: Module = module { StoreModuleDefinition.registerDefinitions(this) }

internal fun getStoreModule(): Module = storeModule

internal object StoreModuleDefinition {
    // Registers every binding of this module as a singleton in the root scope.
    fun registerDefinitions(module: Module) {
        // RequestCachePolicy needs CacheStore from dataModule and util.Clock, which none of these
        // modules binds, so both must be available before it is first requested.
        module.single { app.repository.RequestCachePolicy(get<app.prefs.CacheStore>(), get<util.Clock>()) }
    }
}
