/*
 * Builds the analytics storage by handing every argument to ConcreteStorageProvider.getStorage,
 * passing Unit in place of a null extra.
 */
package app.analytics.storage

import app.analytics3.PluginFactory
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.utilities.ConcreteStorageProvider
import kotlinx.coroutines.CoroutineDispatcher
import sovran.kotlin.Store

/** Configuration's default storage: Segment's own file storage. */
object DefaultStorageProvider : PluginFactory {
    override fun create(config: Analytics, storage: Store, writeKey: String, ioDispatcher: CoroutineDispatcher, extra: Any?) =
        ConcreteStorageProvider.getStorage(config, storage, writeKey, ioDispatcher, extra ?: Unit)
}
