// Stand-in for the task that Remote Config's fetch returns, as the app calls it with shortened
// members: `c(listener)` = add a completion listener, `p()` = succeeded, `k()` = its exception.
// It wraps a real com.google.android.gms.tasks.Task.
package n6

import com.google.android.gms.tasks.Task

class ConfigTask<T>(private val task: Task<T>) {
    fun c(listener: (ConfigTask<T>) -> Unit): ConfigTask<T> {
        task.addOnCompleteListener { listener(this) }
        return this
    }

    fun p(): Boolean = task.isSuccessful

    fun k(): Exception? = task.exception
}
