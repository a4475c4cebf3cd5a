/*
 * Lets an Analytics instance log through the companion logger, defaulting to DEBUG.
 */
package app.logging

import com.segment.analytics.kotlin.core.Analytics

internal fun Analytics.log(message: String, kind: LogLevel2 = LogLevel2.DEBUG) {
  Analytics.Companion.log(message = message, kind = kind)
}
