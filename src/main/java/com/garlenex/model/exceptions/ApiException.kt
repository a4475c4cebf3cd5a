/*
 * Closed set of API failures: messages keyed by field, or a key list with an attached value.
 */
package com.garlenex.model.exceptions

sealed class ApiException(reason: String) : Exception(reason) {
    class FieldsException(val keys: Map<String, String>) : ApiException("FieldsException : $keys")
    class OthersException(val keys: List<String>, val value: Any?) : ApiException("OthersException : $keys")
}
