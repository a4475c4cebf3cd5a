/*
 * Logger that drops every message and starts with minLevel NONE.
 */
package logging

class NoOpLogger : Logger(LogLevel.NONE) {
    override fun log(level: LogLevel, msg: String) = Unit
}
