package app.delivery3

import com.garlenex.R

/**
 * Sealed class representing the progressive titles for trip creation steps.
 *
 * This class provides type-safe handling of trip title resources throughout
 * the trip creation flow. Each title corresponds to a setup step (TripTitleStep1 through TripTitleStep14)
 * and provides the appropriate string resource for display.
 *
 * Usage example:
 *   val titleRes = TripTitle.TripTitleStep3.titleRes
 *   binding.textView.text = getString(titleRes)
 */
sealed class TripTitle(val titleRes: Int) {
	/**
	 * Title shown in trip creation step 1.
	 */
	object TripTitleStep1 : TripTitle(R.string.resource_setup_trip)

	/**
	 * Title shown in trip creation step 2.
	 */
	object TripTitleStep2 : TripTitle(R.string.resource_setup_trip2)

	/**
	 * Title shown in trip creation step 3.
	 */
	object TripTitleStep3 : TripTitle(R.string.resource_setup_trip3)

	/**
	 * Title shown in trip creation step 4.
	 */
	object TripTitleStep4 : TripTitle(R.string.resource_setup_trip4)

	/**
	 * Title shown in trip creation step 5.
	 */
	object TripTitleStep5 : TripTitle(R.string.resource_setup_trip5)

	/**
	 * Title shown in trip creation step 6.
	 */
	object TripTitleStep6 : TripTitle(R.string.resource_setup_trip6)

	/**
	 * Title shown in trip creation step 7.
	 */
	object TripTitleStep7 : TripTitle(R.string.resource_setup_trip7)

	/**
	 * Title shown in trip creation step 8.
	 */
	object TripTitleStep8 : TripTitle(R.string.resource_setup_trip8)

	/**
	 * Title shown in trip creation step 9.
	 */
	object TripTitleStep9 : TripTitle(R.string.resource_setup_trip9)

	/**
	 * Title shown in trip creation step 10.
	 */
	object TripTitleStep10 : TripTitle(R.string.resource_setup_trip10)

	/**
	 * Title shown in trip creation step 11.
	 */
	object TripTitleStep11 : TripTitle(R.string.resource_setup_trip11)

	/**
	 * Title shown in trip creation step 12.
	 */
	object TripTitleStep12 : TripTitle(R.string.resource_setup_trip12)

	/**
	 * Title shown in trip creation step 13.
	 */
	object TripTitleStep13 : TripTitle(R.string.resource_setup_trip13)

	/**
	 * Title shown in trip creation step 14.
	 */
	object TripTitleStep14 : TripTitle(R.string.resource_setup_trip14)
}
