/*
 * Gates a navigation callback behind a settable flag; the callback given at construction receives
 * the login state at the moment of the call.
 */
package fenvetia

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class CashbackViewModel(
	application: Application,
	userRepository: UserRepository,
	appRepository: AppRepository,
	userFileRepository: UserFileRepository,
	private val onNavigateToPartnersList: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, {}) {
	
	/** Public properties */
	
	var navigateToPartnersList = true
	
	/** Public methods */
	
	fun triggerNavigation() {
		// When the flag is false the call does nothing, so no callback fires.
		if (navigateToPartnersList) {
			onNavigateToPartnersList(isLoggedIn())
		}
	}
}
