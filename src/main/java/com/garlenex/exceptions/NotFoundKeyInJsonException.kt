/*
 * Exception with a fixed message, for a key missing from the API errors file.
 */
package com.garlenex.exceptions

class NotFoundKeyInJsonException : Exception("Error key not found in API errors file")
