package app.logging

import com.segment.analytics.kotlin.core.Analytics

/**
 * Without an explicit kind, a message is ERROR and is written whatever debugLogsEnabled says.
 */
internal fun Analytics.Companion.log(message: String, kind: LogLevel2 = LogLevel2.ERROR) {
  val logWriter: LogWriter = logger
  val loggerLogMessage: LogMessage = LogMessage(kind, message)

  // Debug messages are only written when debug logs are enabled.
  when (kind) {
    LogLevel2.DEBUG -> {
      if (debugLogsEnabled) {
        logWriter.write(loggerLogMessage)
      }
    }
    else -> logWriter.write(loggerLogMessage)
  }
}
