/*
 * Exception with a fixed message, for when a description cannot be formatted.
 */
package com.garlenex.exceptions

class DescriptionFormatException : Exception("Can't format description")
