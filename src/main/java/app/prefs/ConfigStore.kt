/*
 * Stores app-wide settings in the "GlobalAppPrefs" file: rating and payment flags, the last
 * delivery rating, cached app errors as JSON, per-user badge animation flags and per-step tutorial
 * flags. Badge and tutorial keys are built from parts, so reader and writer must build the same
 * string.
 */
package app.prefs

import android.content.Context

import com.google.gson.Gson
import com.garlenex.model.models.app.ErrorList

class ConfigStore(context: Context) {
  private val prefs =
    context.getSharedPreferences("GlobalAppPrefs", Context.MODE_PRIVATE)
  /**
   * Has its own Gson instance, unlike CacheStore, which is given one.
   */
  private val gson = Gson()

  /**
   * Example: badge "gold" and user "7" give "BADGE_gold_HAS_BEEN_ANIMATED_7".
   */
  private fun badgeAnimatedKey(
    badgeId: String,
    userId: String,
  ) = "BADGE_" + badgeId + "_HAS_BEEN_ANIMATED_" + userId

  /**
   * Null when nothing is stored, because Gson returns null for null input.
   */
  fun getAppErrors(): ErrorList? = prefs.getString("appErrors", null).let { gson.fromJson(it, ErrorList::class.java) }
  fun isRatingShown(): Boolean = prefs.getBoolean("appRatingShown", false)
  fun hasBadgeBeenAnimated(badgeId: String, userId: String) = prefs.getBoolean(badgeAnimatedKey(badgeId, userId), false)
  fun hasBeenPaid(): Boolean = prefs.getBoolean("hasBeenPaid", false)
  /**
   * Reads 0 when no rating has been stored.
   */
  fun getLastDeliveryRating(): Int = prefs.getInt("lastDeliveryRating", 0)
  /**
   * The key is "FirstTutorial" plus the step label, e.g. EnterCodeStep gives
   * "FirstTutorialEnterCode".
   */
  fun isTutorialShown(step: ReferenceTheme): Boolean = prefs.getBoolean("FirstTutorial" + step.label, false)

  fun setRatingShown(isShown: Boolean) {
    prefs.edit().putBoolean("appRatingShown", isShown).apply()
  }

  fun setAppErrors(appErrors: ErrorList) {
    prefs.edit().putString("appErrors", gson.toJson(appErrors)).apply()
  }

  /**
   * Takes userId first, the reverse of hasBadgeBeenAnimated, but passes the arguments so both
   * build the same key.
   */
  fun setBadgeAnimated(userId: String, badgeId: String, isAnimated: Boolean) {
    prefs.edit().putBoolean(badgeAnimatedKey(badgeId, userId), isAnimated).apply()
  }

  fun setHasBeenPaid(hasBeenPaid: Boolean) {
    prefs.edit().putBoolean("hasBeenPaid", hasBeenPaid).apply()
  }

  fun setLastDeliveryRating(rating: Int) {
    prefs.edit().putInt("lastDeliveryRating", rating).apply()
  }

  fun setTutorialShown(step: ReferenceTheme, isShown: Boolean) {
    prefs.edit().putBoolean("FirstTutorial" + step.label, isShown).apply()
  }

  fun setTripCompletionShown(shown: Boolean) {
    prefs.edit().putBoolean("trip_Completion_has_been_shown", shown).apply()
  }

  fun isTripCompletionShown(): Boolean = prefs.getBoolean("trip_Completion_has_been_shown", false)

  companion object
}
