/*
 * Forwards a chosen document type to the onDocumentTypeSelected callback given at construction. It
 * adds the current login state, so the caller decides what follows.
 */
package app.ui.documents

import android.app.Application
import app.ixsafen.UploadType
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class UploadTypeViewModel(
  application: Application,
  userRepository: UserRepository,
  appRepository: AppRepository,
  userFileRepository: UserFileRepository,
  onLogout: () -> Unit,
  private val onDocumentTypeSelected: (Boolean, UploadType) -> Unit
) :
  BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
  ) {

  /**
   * Login state is read at each call, not cached, so it reflects the moment of selection.
   */
  fun selectUploadType(uploadType: UploadType) {
    onDocumentTypeSelected(isLoggedIn(), uploadType)
  }

}
