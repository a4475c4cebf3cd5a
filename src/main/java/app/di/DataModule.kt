package app.di

/**
 * JvmField exposes this as a plain static field, so Java callers read it directly without a
 * getter.
 */
@JvmField
internal val dataModule: zi.a_2 = ej.b_2.b { DataModuleDefinition.registerDefinitions(this) }

internal fun getDataModule(): zi.a_2 = dataModule

internal object DataModuleDefinition {
    // Registers every binding of this module as a singleton in the root scope.
    fun registerDefinitions(module: zi.a_2) {
        val qualifier = cj.c_2.e.a()
        // Gson is built with no dependencies, so CacheStore, which needs it, can take it from this
        // binding.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, com.google.gson.Gson::class, null, { _, _ -> com.google.gson.Gson() }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        // Every value taken from the scope is cast with as, so a binding that resolves to another
        // type throws ClassCastException when CacheStore is first built.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.storage.CacheStore::class, null, { scope, _ -> app.storage.CacheStore(scope.e(com.google.gson.Gson::class, null, null) as com.google.gson.Gson, mi.b_2.a(scope)) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, app.storage.ConfigStore::class, null, { scope, _ -> app.storage.ConfigStore(mi.b_2.a(scope)) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
        // NotificationManagerCompat is made once from the context in the scope and shared by every
        // consumer, including PreferencesRepository.
        vi.e_2(module, `xi`.e_2(vi.a_2(qualifier, androidx.core.app.NotificationManagerCompat::class, null, { scope, _ -> androidx.core.app.NotificationManagerCompat.from(mi.b_2.a(scope)) }, vi.d.Singleton, emptyList())).also(module::f).also { factory -> if(module.e()) module.g(factory) })
    }
}
