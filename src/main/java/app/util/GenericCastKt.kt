/*
 * Casts the receiver to B; the cast is unchecked at runtime because generics are erased.
 */
package app.util

fun <T, B> T.cast(): B {
    return this as B
}
