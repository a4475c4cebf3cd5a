package app.onboarding.birthdate

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

/**
 * Birthdate step of the sign-up: holds the values of the earlier steps and forwards them, with the
 * picked birthdate, to next.
 */
class BirthdateViewModel(
	application: Application,
	userRepository: UserRepository,
	appRepository: AppRepository,
	userFileRepository: UserFileRepository,
	onLogout: () -> Unit,
	private val next: (
		isLoggedIn: Boolean,
		mail: String,
		password: String,
		subscribeNewsletter: Boolean,
		invitationCode: String?,
		firstName: String,
		lastName: String,
		birthdate: String
	) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

	/**
	 * Empty until the earlier steps' values are copied in; submit forwards whatever is held at
	 * that moment.
	 */
	var email = ""
	var password = ""
	var subscribeNewsletter = false
	var invitationCode: String? = null
	var firstName = ""
	var lastName = ""

	fun submit(birthdate: String) {
		// Login state is read at submit time, not at construction. The birthdate is passed on
		// unchanged.
		next(isLoggedIn(), email, password, subscribeNewsletter, invitationCode, firstName, lastName, birthdate)
	}
}
