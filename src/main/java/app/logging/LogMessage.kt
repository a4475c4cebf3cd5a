/*
 * One log entry with its level, text and creation time, which defaults to now.
 */
package app.logging

import java.util.Date

data class LogMessage(val kind: LogLevel2, val message: String, val dateTime: Date = Date())
