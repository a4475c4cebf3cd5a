package app.util

import android.annotation.SuppressLint
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException

@SuppressLint("CheckResult")
fun <TranscodeType> RequestBuilder<TranscodeType>.addLoadListener(listener: () -> Unit): RequestBuilder<TranscodeType> {
    // Only the failure callback calls listener; both callbacks return false so the request still
    // handles the target normally.
    return this.listener(object : b1.f<TranscodeType> {
        override fun b(
            resource: TranscodeType & Any,
            model: Any,
            target: c1.h<TranscodeType>?,
            dataSource: k0.a,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        // Failure callback: listener runs once per failed load.
        override fun a(
            e: GlideException?,
            model: Any?,
            target: c1.h<TranscodeType>,
            isFirstResource: Boolean
        ): Boolean {
            listener()
            return false
        }
    })
}
