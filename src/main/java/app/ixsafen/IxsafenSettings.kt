package app.ixsafen

import com.ixsafen.android.sdk.capture.TokenExpirationHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Token expiration handler given to the capture SDK: each expiry is emitted on the expiration flow,
 * and the new token is handed back through the refresh callback the SDK supplied.
 */
object IxsafenSettings : TokenExpirationHandler {
    /**
     * With no collector the signal is dropped. The one spare slot lets tryEmit succeed while a
     * collector is still busy.
     */
    private val expirations = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private var refreshCallback: (String?) -> Unit = {}

    override fun refreshToken(injectNewToken: (String?) -> Unit) {
        // Stored before emitting, so a collector that reacts to the signal reads this callback.
        refreshCallback = injectNewToken
        expirations.tryEmit(Any())
    }

    fun getExpirationFlow(): SharedFlow<Any?> = expirations

    fun getRefreshCallback() = refreshCallback
}
