/*
 * Identity-host view model that forwards an account status from the upload flow to a callback
 * supplied by its creator, together with the current login state.
 */
package accountui

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import app.delivery3.DocumentsUiState
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.ixsafen.IxsafenSettings
import ui.base.BaseIdentityHostAndroidViewModel as BaseIdentityHostViewModel

@StabilityInferred(parameters = 0)
internal class DocumentStatusViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    ixsafenTokenExpirationHandler: IxsafenSettings,
    onLogout: () -> Unit,
    val onUploadedDocumentsNotified: (Boolean, DocumentsUiState) -> Unit
) : BaseIdentityHostViewModel(application, userRepository, appRepository, userFileRepository, ixsafenTokenExpirationHandler, onLogout) {
    /**
     * Passes the account status after an upload on to the host.
     */
    fun notifyDocumentsUploaded(accountStatus: DocumentsUiState) {
        // The first argument is isLoggedIn(); the coordinator's factory uses it as the animated
        // flag of the next push.
        onUploadedDocumentsNotified(isLoggedIn(), accountStatus)
    }
}
