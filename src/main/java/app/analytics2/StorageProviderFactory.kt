/*
 * Supplies the storage the Analytics core asks for, building the library's Android storage from
 * the given store, write key and IO dispatcher. createAnalytics hands this object to the
 * Configuration.
 */
package app.analytics2

import android.content.Context
import com.segment.analytics.kotlin.android.AndroidStorage as StorageProvider
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Storage as h_2
import com.segment.analytics.kotlin.core.StorageProvider as StorageFactory
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import sovran.kotlin.Store

object StorageProviderFactory : StorageFactory {
    override fun getStorage(
        analytics: Analytics,
        store: Store,
        writeKey: String,
        ioDispatcher: Dispatcher,
        application: Any,
    ): h_2 =
        StorageProvider(
            context = application as Context,
            store = store,
            writeKey = writeKey,
            ioDispatcher = ioDispatcher
        )
}
