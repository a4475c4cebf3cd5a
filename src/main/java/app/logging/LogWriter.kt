package app.logging

/**
 * Destination for log messages; Analytics.Companion.log writes through the logger.
 */
interface LogWriter {
  fun write(log: LogMessage)
}

/** The writer Analytics.Companion.log writes to. */
internal var logger: LogWriter = ConsoleLogWriter()
