/*
 * Adds no members of its own and forwards every constructor argument to BaseAndroidViewModel,
 * passing userRepository ahead of appRepository.
 */
package nationalid

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class NationalIdViewModel(
    application: Application,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    userRepository: UserRepository,
    onLogout: () -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
)
