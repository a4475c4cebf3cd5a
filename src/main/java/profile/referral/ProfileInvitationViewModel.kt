/*
 * Gives the referral screen its share action: the callback passed in at construction receives each
 * code to share, together with the login state at that moment.
 */
package profile.referral

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class ProfileInvitationViewModel(application: Application, userRepository: UserRepository, appRepository: AppRepository, userFileRepository: UserFileRepository, onLogout: () -> Unit, val onShareReferralClicked: (Boolean, String) -> Unit) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    /**
     * `isLoggedIn()` is read on each call, so every share reports the current login state.
     */
    fun shareReferralCode(code:String){
        onShareReferralClicked.invoke(isLoggedIn(), code)
    }
}
