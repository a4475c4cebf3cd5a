/*
 * Defines the factory type behind Configuration.storageProvider: create builds an h_2 from an a_2,
 * a state store, a write key, an I/O dispatcher and an untyped extra value.
 */
package app.analytics3

import com.segment.analytics.kotlin.core.Analytics as a_2
import com.segment.analytics.kotlin.core.Storage as h_2
import sovran.kotlin.Store as StateStore
import kotlinx.coroutines.CoroutineDispatcher

interface PluginFactory {
    fun create(
        config: a_2,
        storage: StateStore,
        writeKey: String,
        ioDispatcher: CoroutineDispatcher,
        extra: Any?,
    ): h_2
}
