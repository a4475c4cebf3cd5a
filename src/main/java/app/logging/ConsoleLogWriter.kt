/*
 * Writes each log message to standard output with its level.
 */
package app.logging

class ConsoleLogWriter : LogWriter {
  override fun write(log: LogMessage) {
    println("[Segment ${log.kind} ${log.message}")
  }
}
