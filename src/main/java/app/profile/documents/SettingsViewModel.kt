/*
 * Passes settings screen actions to callbacks supplied at construction. Each callback receives the
 * login state from isLoggedIn(), read at the moment of the call. The repositories and the logout
 * callback are handed to the base class.
 */
package app.profile.documents

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class SettingsViewModel(
    application: Application,
    userRepository: UserRepository,
     appRepository: AppRepository,
      userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onIdentityHubClicked: (isLoggedIn: Boolean) -> Unit,
    private val onEditIbanClicked: (isLoggedIn: Boolean) -> Unit,
    private val onInfoIbanClicked: (isLoggedIn: Boolean) -> Unit,
    private val onGalneRexClicked: (isLoggedIn: Boolean) -> Unit,
    private val onNationalIdClicked: (isLoggedIn: Boolean, isSelfieRequired: Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    /**
     * The loading and saving flags are plain mutable fields. Nothing in this class sets or reads
     * them.
     */
    var loading: Boolean = false

    var saving: Boolean = false

    fun triggerIdentityHub() {
        onIdentityHubClicked(isLoggedIn())
    }

    fun triggerEditIban(){

        onEditIbanClicked(isLoggedIn())

    }

    fun triggerInfoIban(){
        onInfoIbanClicked(isLoggedIn())
    }



    fun triggerGalneRex() {

        onGalneRexClicked(isLoggedIn())

    }

    /**
     * The selfie flag is passed through unchanged, after the login state.
     */
    fun triggerNationalId(isSelfieRequired: Boolean) {

        onNationalIdClicked(isLoggedIn(), isSelfieRequired)

    }

}
