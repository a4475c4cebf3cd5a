/*
 * Writes throwables as warnings and debug messages prefixed with the caller's class name, all
 * under one tag.
 */
package util

import android.util.Log

object AppLogger {
 fun logThrowable(throwable: Throwable) = Log.w(LOG_TAG, throwable)

 fun logException(exception: Exception) = Log.w(LOG_TAG, exception)
}

 fun Any.logDebug(message: String) = Log.d(LOG_TAG, "${this::class.java.simpleName} : $message")

private const val LOG_TAG = "APP_LOGGER"
