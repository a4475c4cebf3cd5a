package app.analytics3

import app.store.StateStore
import com.segment.analytics.kotlin.core.a_2
import com.segment.analytics.kotlin.core.h_2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Configuration.storageProvider has this type. create builds an h_2 from the given store, write
 * key and dispatcher.
 */
interface PluginFactory {
    fun create(
        config: a_2,
        storage: StateStore,
        writeKey: String,
        ioDispatcher: CoroutineDispatcher,
        extra: Any?,
    ): h_2
}
