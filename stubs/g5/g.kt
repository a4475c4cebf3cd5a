// Stand-in for Firebase Crashlytics (not served), under the shortened names the app calls:
// g5.g / g5.g_2 (`a()` = the instance, `c(msg)` = log, `d(t)` = record exception) and g5.Logger
// (`getInstance().setUserId(id)`). Keeps the log, the recorded exceptions and the user id in
// memory and writes them to logcat.
package g5

import android.util.Log

class g private constructor() {
    val messages = ArrayList<String>()
    val exceptions = ArrayList<Throwable>()
    var userId: String? = null
        private set

    /**
     * Unlike Crashlytics' 64 KB log cap, nothing is trimmed here.
     */
    @Synchronized
    fun c(message: String) {
        messages += message
        Log.i(TAG, message)
    }

    @Synchronized
    fun d(throwable: Throwable) {
        exceptions += throwable
        Log.w(TAG, "recorded exception (user $userId)", throwable)
    }

    @Synchronized
    fun setUserId(id: String) {
        userId = id
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = g()

        @JvmStatic
        fun a(): g = instance

        @JvmStatic
        fun getInstance(): g = instance
    }
}

typealias g_2 = g
typealias Logger = g
