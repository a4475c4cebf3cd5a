package com.garlenex.model.utils.zendesk

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until a zendesk call that reports through a ZendeskCallback completes,
 * failing with a ZendeskApiException when the call reports an error.
 *
 * Methods should be used as follows:
 *
 * val result = awaitZendesk { callback -> requestCall(params, callback) }
 */
suspend fun <T> awaitZendesk(function: (ZendeskCallback<T>) -> Unit): T =
    suspendCancellableCoroutine<T> { continuation ->
        function(object : ZendeskCallback<T>() {
            // Resumes the suspended caller with the value; a second resume on the same
            // continuation would throw, so each call reports once.
            override fun onSuccess(result: T) {
                continuation.resume(result)
            }

            // The error is wrapped so callers catch a ZendeskApiException instead of handling a
            // callback.
            override fun onError(error: ErrorResponse) {
                continuation.resumeWithException(ZendeskApiException.fromError(error))
            }
        })
    }
