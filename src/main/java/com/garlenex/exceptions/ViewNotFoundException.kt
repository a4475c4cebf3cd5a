/*
 * Exception whose message names the runtime class of the given object, or null.
 */
package com.garlenex.exceptions

class ViewNotFoundException(objectNamespace: Any?) : Exception("${objectNamespace?.javaClass} cannot be found.")
