// Stand-in for Firebase Remote Config (not served), under its shortened name n6.j:
// `t(settings)` = set config settings, `v(map)` = set defaults, `j(key)` = read a boolean,
// `i()` = fetch and activate. There is no server: a fetch takes the values set locally (the
// defaults), honours the minimum fetch interval, and activation makes them the values read back.
package n6

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class j internal constructor() {
    private val defaults = HashMap<String, Any>()
    private val active = HashMap<String, Any>()
    private var settings = k_2.b_2().c()
    private var lastFetchMillis = 0L

    @Synchronized
    fun t(settings: k_2): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun v(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    /**
     * Any non-zero number reads true here; Remote Config reads numbers as strings, where only 1
     * does.
     */
    @Synchronized
    fun j(key: String): Boolean = when (val value = active[key] ?: defaults[key]) {
        is Boolean -> value
        is String -> value.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
        is Number -> value.toLong() != 0L
        else -> false
    }

    /** Fetch and activate: completes with true when the activated values differ from the old ones. */
    @Synchronized
    fun i(): ConfigTask<Boolean> {
        val now = System.currentTimeMillis()
        if (lastFetchMillis != 0L && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
            return ConfigTask(Tasks.forResult(false))
        }
        lastFetchMillis = now
        val fetched = HashMap(defaults)
        val changed = fetched != active
        active.clear()
        active.putAll(fetched)
        return ConfigTask(Tasks.forResult(changed))
    }
}
