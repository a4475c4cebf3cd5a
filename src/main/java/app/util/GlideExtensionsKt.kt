/*
 * Attaches a Glide request listener that runs a callback only when a load fails and never consumes
 * the result.
 */
package app.util

import android.annotation.SuppressLint
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

@SuppressLint("CheckResult")
fun <TranscodeType> RequestBuilder<TranscodeType>.addLoadListener(listener: () -> Unit): RequestBuilder<TranscodeType> {
    // listener() replaces any listener already set on this builder rather than adding to it.
    return this.listener(object : RequestListener<TranscodeType> {
        override fun onResourceReady(
            resource: TranscodeType & Any,
            model: Any,
            target: Target<TranscodeType>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide deliver the resource to the target as usual.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<TranscodeType>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false after the callback still lets Glide apply its error handling to the
            // target.
            listener()
            return false
        }
    })
}
