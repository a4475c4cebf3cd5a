/*
 * Severity levels for log messages; toString gives their mixed-case display names.
 */
package app.logging

enum class LogLevel2 {
  ERROR,
  WARNING,
  DEBUG;

  override fun toString(): String {
    return when (this) {
      ERROR -> "ERROR"
      WARNING -> "Warning"
      DEBUG -> "Debug"
    }
  }
}
