/*
 * Registers Koin singletons for Gson, the two preference stores and the notification manager; each
 * is created on first lookup, and androidContext() needs the Android context set when Koin starts.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

@JvmField
internal val dataModule: Module = module { DataModuleDefinition.registerDefinitions(this) }

internal fun getDataModule(): Module = dataModule

internal object DataModuleDefinition {
    // Registers every binding of this module as a singleton in the root scope.
    fun registerDefinitions(module: Module) {
        module.single { com.google.gson.Gson() }
        // CacheStore reuses the shared Gson singleton.
        module.single { app.prefs.CacheStore(get<com.google.gson.Gson>(), androidContext()) }
        module.single { app.prefs.ConfigStore(androidContext()) }
        module.single { androidx.core.app.NotificationManagerCompat.from(androidContext()) }
    }
}
