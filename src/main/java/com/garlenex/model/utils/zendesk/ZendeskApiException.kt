/*
 * Wraps a Zendesk SDK ErrorResponse in an Exception by copying its HTTP flag, reason, status, url,
 * body, body type and headers, so that callers can throw it.
 */
package com.garlenex.model.utils.zendesk

import com.zendesk.service.ErrorResponse
import com.zendesk.service.Header

data class ZendeskApiException(
    val isHttpError: Boolean,
    val reason: String,
    val status: Int,
    val url: String,
    val responseBody: String,
    val responseBodyType: String,
    val responseHeaders: List<Header>
) : Exception() {
    companion object {
        /**
         * Copies the seven response fields one to one; no message or cause is passed to Exception.
         */
        fun fromError(error: ErrorResponse): ZendeskApiException {
            return ZendeskApiException(
                error.isHttpError,
                error.reason,
                error.status,
                error.url,
                error.responseBody,
                error.responseBodyType,
                error.responseHeaders
            )
        }
    }
}
