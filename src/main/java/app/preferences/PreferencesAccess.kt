package app.preferences

/**
 * Int values kept by key; saveInt tells whether the write succeeded.
 */
interface PreferencesAccess {
    /**
     * A false return means the value may not have been stored.
     */
    fun saveInt(key: String, value: Int): Boolean

    fun getInt(key: String, defaultValue: Int): Int
}
