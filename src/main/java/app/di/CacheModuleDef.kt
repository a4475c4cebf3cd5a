package app.di

import org.koin.core.module.Module

object CacheModuleDef {
    fun defineModule(module: Module) {
        // Singleton that builds the cache manager and registers the profile cache on it, so every
        // consumer shares one manager.
        module.single {
            val cacheManager = p6.a_2.a(j6.a_2.a)
            val profileCache = n6.k_2.b_2()
                .d(86400L)
                .c()
            cacheManager.t(profileCache)
            cacheManager
        }
    }
}
