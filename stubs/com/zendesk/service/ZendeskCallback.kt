// Stands in for the Zendesk SDK's service types (com.zendesk.service, not served): the callback the
// stand-in providers answer through, and the error (with its headers) they report.
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)

    abstract fun onError(error: ErrorResponse)
}

class ErrorResponse(
    val isHttpError: Boolean,
    val reason: String,
    val status: Int,
    val url: String,
    val responseBody: String = "",
    val responseBodyType: String = "",
    val responseHeaders: List<Header> = emptyList(),
)

class Header(val name: String, val value: String)
