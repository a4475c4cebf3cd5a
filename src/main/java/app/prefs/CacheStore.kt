/*
 * Keeps per-user app state in two private SharedPreferences files: "prefs" holds the login secrets
 * as one JSON string plus boolean flags and a count, and "cache" holds JSON-encoded maps under
 * caller-chosen keys. Secrets are read through getSecrets, which also moves older installs from
 * two separate legacy keys to the JSON form. Every setter uses apply, so writes are asynchronous.
 * clearAll wipes both files.
 */
package app.prefs

import android.content.Context

import com.google.gson.Gson
import com.garlenex.model.models.user.Secrets

class CacheStore(
  private val gson: Gson,
  context: Context,
) {
  /**
   * Flags and secrets live here and cached maps in the second file, so each file can be cleared on
   * its own.
   */
  private val prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
  private val cache = context.getSharedPreferences("RequestCacheFile", Context.MODE_PRIVATE)

  fun getSecrets(): Secrets? {
    // Gson returns null for a null string, so a missing SECRETS entry gives null here and triggers
    // the legacy check.
    val secrets = gson.fromJson(prefs.getString("SECRETS", null), Secrets::class.java)

    if (secrets == null) {
      // Migration runs only when both legacy keys exist and no JSON secrets are stored yet.
      if (prefs.contains("access_token_garlenex") && prefs.contains("user_id_garlenex")) {
        val userId =
          try {
            // the user id may have been stored either as a string or as an int
            prefs.getString("user_id_garlenex", null)
          } catch (exception: Exception) {
            prefs.getInt("user_id_garlenex", 0)
          }
        val secrets = Secrets(accessToken = prefs.getString("access_token_garlenex", null), userId = userId.toString())
        // The JSON form is saved before the legacy keys are removed, so later calls take the plain
        // JSON path.
        saveSecrets(secrets)
        prefs.edit().remove("access_token_garlenex").remove("user_id_garlenex").apply()
        return secrets
      }
    }

    return secrets
  }

  fun clearAll() {
    prefs.edit().clear().apply()
    cache.edit().clear().apply()
  }

  fun saveSecrets(secrets: Secrets) {
    prefs.edit().putString("SECRETS", gson.toJson(secrets)).apply()
  }

  /** A null value removes the entry, so only the secrets are dropped. */
  fun setSecrets(secrets: Secrets?) {
    prefs.edit().putString("SECRETS", secrets?.let(gson::toJson)).apply()
  }

  fun isFenveTiaShown(): Boolean = prefs.getBoolean("CASHBACK_TUTORIAL_HAS_BEEN_SHOWN", false)
  fun isAccountCompletedSent(): Boolean = prefs.getBoolean("ACCOUNT_COMPLETED_HAS_BEEN_SENT", false)
  fun isAccountValidatedSent(): Boolean = prefs.getBoolean("ACCOUNT_VALIDATED_HAS_BEEN_SENT", false)
  fun isTransactionsRefreshForced(): Boolean = prefs.getBoolean("FORCE_TRANSACTIONS_REFRESH", false)
  fun isWalletRefreshForced(): Boolean = prefs.getBoolean("FORCE_WALLET_REFRESH", false)
  /**
   * -1 marks "never set", so an unset count reads as null, and a stored -1 also reads as null;
   * setOblaDexCount(3) reads back as 3.
   */
  fun getOblaDexCount(): Int? =
    prefs.getInt("REGULAR_TRIPS_COUNT", -1).takeIf { it != -1 }

  fun setFenveTiaShown(shown: Boolean) {
    prefs.edit().putBoolean("CASHBACK_TUTORIAL_HAS_BEEN_SHOWN", shown).apply()
  }

  fun setAccountCompletedSent(sent: Boolean) {
    prefs.edit().putBoolean("ACCOUNT_COMPLETED_HAS_BEEN_SENT", sent).apply()
  }

  fun setAccountValidatedSent(sent: Boolean) {
    prefs.edit().putBoolean("ACCOUNT_VALIDATED_HAS_BEEN_SENT", sent).apply()
  }

  fun setTransactionsRefreshForced(forced: Boolean) {
    prefs.edit().putBoolean("FORCE_TRANSACTIONS_REFRESH", forced).apply()
  }

  fun setWalletRefreshForced(forced: Boolean) {
    prefs.edit().putBoolean("FORCE_WALLET_REFRESH", forced).apply()
  }

  fun setOblaDexCount(count: Int) {
    prefs.edit().putInt("REGULAR_TRIPS_COUNT", count).apply()
  }

  fun cacheMap(
    key: String,
    map: Map<String, Any>,
  ) = cache.edit().putString(key, gson.toJson(map)).apply()

  /**
   * Returns null for an unknown key. Gson decodes into a raw Map, so numbers come back as Double:
   * a cached 1 reads back as 1.0.
   */
  fun getCachedMap(key: String) = gson.fromJson(cache.getString(key, null), Map::class.java)

  companion object
}
