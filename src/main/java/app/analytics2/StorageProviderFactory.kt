package app.analytics2

import android.content.Context
import app.analytics2.Analytics
import com.segment.analytics.kotlin.core.h_2
import config.StorageFactory
import dispatch.Dispatcher
import store.Store

/**
 * The application argument is cast to Context, so anything else throws ClassCastException when
 * storage is created.
 */
object StorageProviderFactory : StorageFactory {
    override fun createStorage(
        analytics: Analytics,
        store: Store,
        writeKey: String,
        ioDispatcher: Dispatcher,
        application: Any,
    ): h_2 =
        StorageProvider(
            application = application as Context,
            store = store,
            writeKey = writeKey,
            ioDispatcher = ioDispatcher
        )
}
