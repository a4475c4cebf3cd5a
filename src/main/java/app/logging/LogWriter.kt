package app.logging

/**
 * Destination for log messages; Analytics.Companion.log writes through the logger.
 */
interface LogWriter {
  fun write(log: LogMessage)
}
