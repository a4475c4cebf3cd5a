/*
 * Declares log severities in ascending order, which level comparisons depend on.
 */
package logging

enum class LogLevel {
    DEBUG, INFO, WARNING, ERROR, NONE
}
