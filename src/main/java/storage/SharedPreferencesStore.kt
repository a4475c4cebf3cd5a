/*
 * Adapts SharedPreferences to PreferencesAccess for int values. commit() writes synchronously and
 * returns whether the write succeeded.
 */
package storage

import android.content.SharedPreferences
import app.preferences.PreferencesAccess

class SharedPreferencesStore(private val sharedPreferences: SharedPreferences) : PreferencesAccess {

    override fun saveInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).commit()

    override fun getInt(key: String, defaultValue: Int) = sharedPreferences.getInt(key, defaultValue)
}
