/*
 * LiveData observer helpers built on FunctionObserver, plus counters for MutableLiveData<Int>.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, action: (T & Any) -> Unit) {
    // Null values are skipped, so action only ever sees non-null data.
    observe(lifecycleOwner, FunctionObserver { it?.let { action(it) } })
}

fun <T> LiveData<T>.observeAlways(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    observe(lifecycleOwner, FunctionObserver(action))
}

fun <T> MutableLiveData<T>.observeAndClear(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    observe(lifecycleOwner, FunctionObserver {
        it?.run {
            // Clearing to null before the action makes each value handled once; the null that
            // follows is ignored by it?.run.
            value = null
            action(this)
        } ?: Unit
    })
}

fun MutableLiveData<Int>.incrementValue() {
    // A null value counts as 0, so the first increment gives 1.
    value = value?.plus(1) ?: 1
}

fun MutableLiveData<Int>.decrementValue() {
    // Never goes below 0: null or 1 gives 0, and 5 gives 4.
    value = if ((value ?: 0) > 1) value?.minus(1) else 0
}
