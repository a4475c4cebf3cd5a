/*
 * Base logger whose isEnabled passes levels at or above the mutable minLevel.
 */
package logging

abstract class Logger(level: LogLevel) {
    var minLevel: LogLevel = level

    abstract fun log(level: LogLevel, msg: String)

    fun isEnabled(lvl: LogLevel): Boolean = minLevel <= lvl
}
