/*
 * Holds the registration values passed in through the setters until submit validates both names.
 * If they pass, it hands everything, plus the current login state, to the next callback.
 */
package registration

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.R
import ui.base.BaseAndroidViewModel

class RegisterNameViewModel(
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
		lastName: String
	) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

	private var subscribeNewsletter = false
	private var invitationCode: String? = null
	private var email = ""
	private var password = ""
	fun submit(firstName: String, lastName: String) {
		// Last name is checked first, so when both are empty only the last-name error is posted.
		if (lastName.isEmpty()) {
			postFieldError(R.string.toastPleaseEnterLastName)
			return
		}
		if (firstName.isEmpty()) {
			postFieldError(R.string.toastPleaseEnterFirstName)
			return
		}
		// Argument order must match the next lambda's parameters, with first name before last
		// name.
		next(isLoggedIn(), email, password, subscribeNewsletter, invitationCode, firstName, lastName)
	}

	fun setEmail(email: String) {
		this.email = email
	}

	fun setInvitationCode(invitationCode: String?) {
		this.invitationCode = invitationCode
	}

	fun setPassword(password: String) {
		this.password = password
	}

	fun setSubscribeNewsletter(subscribeNewsletter: Boolean) {
		this.subscribeNewsletter = subscribeNewsletter
	}
}
