/*
 * Declares the state store, coroutine scope and dispatchers an Analytics instance is given;
 * implementers supply each value, and nothing here creates them.
 */
package app.analytics3

import sovran.kotlin.Store as StateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Manages storage, scope and dispatchers for Analytics instance.
 */
internal interface AnalyticsDependencies {
    val storage: StateStore
    val ioDispatcher: CoroutineDispatcher
    val scope: CoroutineScope
    val analyticsDispatcher: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher
}
