/*
 * View model for the uploaded documents screen. When the documents are uploaded it reports this
 * upward with the current login state, and FeatureCoordinator's factory turns that report into a
 * BackScreen push that animates only when the user is logged in.
 */
package coordinator

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.ixsafen.IxsafenSettings as OnfidoSettings
import ui.base.BaseIdentityHostAndroidViewModel as BaseIdentityHostViewModel

/**
 * The view-model for the uploaded documents screen.
 */
class UploadedDocumentsViewModel constructor(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    ixsafenTokenExpirationHandler: OnfidoSettings,
    onLogout: () -> Unit,
    private val onUploadedDocumentsNotified: (Boolean) -> Unit
) : BaseIdentityHostViewModel(
    application = application,
    userRepository = userRepository,
    appRepository = appRepository,
    userFileRepository = userFileRepository,
    ixsafenTokenExpirationHandler = ixsafenTokenExpirationHandler,
    onLogout = onLogout
) {

    /**
     * Notifies that the documents have been uploaded.
     */
    fun notifyDocumentsUploaded() {
        // isLoggedIn() is read at call time, so the flag reflects the login state when the upload
        // is reported, not when the view model was built.
        onUploadedDocumentsNotified(isLoggedIn())
    }
}
