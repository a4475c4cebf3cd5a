/*
 * Pops from the top until the predicate holds, the top is null or the stack is empty. Peeking an
 * empty stack logs an EmptyStackException and returns null instead of throwing.
 */
package app.util

import g5.Logger
import java.util.EmptyStackException
import java.util.Stack

fun <T> Stack<T>.popUntil(predicate: (T) -> Boolean) {
    var top = peekOrNull()
    while (!this.isEmpty() && top != null && !predicate(top)) {
        this.pop()
        top = peekOrNull()
    }
}

fun <T> Stack<T>.peekOrNull(): T? {
    if (!this.isEmpty()) {
        return this.peek()
    } else {
        Logger.getInstance().d(EmptyStackException())
        return null
    }
}
