package app.delivery3

import android.app.Application
import com.garlenex.R

/**
 * Sealed class representing text labels used throughout the app.
 *
 * This class provides type-safe text management for UI labels by encapsulating
 * localized string formatting logic. Each subclass handles the specific formatting
 * requirements for its associated screen or feature.
 *
 * Usage example:
 *   val label = LabelText.BrowseTripsLabel(application)
 *   textView.text = label.text
 *
 * @property text The formatted text content ready for display
 */
sealed class LabelText(
	val text: String,
) {
	/**
	 * Label text for the trip browsing screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class BrowseTripsLabel(application: Application) : LabelText(application.getString(R.string.resource_browse_trips))

	/**
	 * Label text for the home screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class HomeLabel(application: Application) : LabelText(application.getString(R.string.resource_home))

	/**
	 * Label text for the profile screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class ProfileLabel(application: Application) : LabelText(application.getString(R.string.resource_profile))

	/**
	 * Label text for resources dashboard screen with a customized welcome message.
	 *
	 * Displays a personalized welcome message for the shopper.
	 *
	 * @param application The Application context for accessing string resources
	 * @param firstname The shopper's first name for personalization, or null if not available
	 */
	class ResourceLabel(application: Application, firstname: String?) : LabelText(WelcomeText.welcomeMessage(application, firstname))

	/**
	 * Label text for the help screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class HelpLabel(application: Application) : LabelText(application.getString(R.string.resource_help))

	/**
	 * Label text for the wallet screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class WalletLabel(application: Application) : LabelText(application.getString(R.string.resource_wallet))

	/**
	 * Label text for the trips list screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class TripsLabel(application: Application) : LabelText(application.getString(R.string.resource_trips))

	/**
	 * Label text for the referral screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class ReferralLabel(application: Application) : LabelText(application.getString(R.string.resource_referral))

	/**
	 * Label text for the delivery screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class DeliveryLabel(application: Application) : LabelText(application.getString(R.string.resource_delivery))

	/**
	 * Label text for the badges screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class BadgesLabel(application: Application) : LabelText(application.getString(R.string.resource_badges))

	/**
	 * Label text for the settings screen.
	 *
	 * @param application The Application context for accessing string resources
	 */
	class SettingsLabel(application: Application) : LabelText(application.getString(R.string.resource_settings))
}
