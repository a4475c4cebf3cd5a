package app.di

object CacheModuleDef {
    fun defineModule(module: zi.a_2) {
        val qualifier = cj.c_2.e.a()
        // Singleton factory that builds the cache manager and registers the profile cache on it.
        val definition: (dj.a_2, aj.a_2) -> n6.j = { _, _ ->
            val cacheManager = p6.a_2.a(j6.a_2.a)
            val profileCache = n6.k_2.b_2()
                .d(86400L)
                .c()
            cacheManager.t(profileCache)
            cacheManager
        }
        // Registered as a singleton, so every consumer shares one manager.
        val beanDefinition = vi.a_2(qualifier, n6.j::class, null, definition, vi.d.Singleton, emptyList())
        val rootScopeRestriction = xi.e_2(beanDefinition)
        module.f(rootScopeRestriction)
        if (module.e()) {
            module.g(rootScopeRestriction)
        }
        vi.e_2(module, rootScopeRestriction)
    }
}
