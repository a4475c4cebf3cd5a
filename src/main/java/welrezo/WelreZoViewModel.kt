/*
 * Stores the URI of the picture being cropped and reports a confirmed crop to a callback given at
 * construction, along with whether the user is logged in.
 */
package welrezo

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class WelreZoViewModel(
	application: Application,
	userRepository: UserRepository,
	appRepository: AppRepository,
	userFileRepository: UserFileRepository,
	onLogout: () -> Unit,
	private val onCropClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
	
	/** Public properties */
	
	var pictureUri = ""
	
	/** Public methods */
	
	fun notifyCropClicked() =
		onCropClicked(isLoggedIn())
}
