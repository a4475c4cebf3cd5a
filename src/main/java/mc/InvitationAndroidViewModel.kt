/*
 * Checks an invitation code through the user repository and hands the outcome to the screen.
 * checkInvitation runs inside jobify under a fixed key, reports an empty code as a field error,
 * and on success posts the invitation to invitationLiveData. The host sets mail and
 * subscribeNewsletter before use. submit forwards both, with the login state and an optional code,
 * through the onNext callback.
 */
package mc

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.R
import com.garlenex.model.models.user.Invitation
import app.delivery3.InvitationInfo
import ui.base.BaseAndroidViewModel

class InvitationAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onNext: (Boolean, String, Boolean, String?) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    companion object

    /**
     * Stays empty unless the host assigns it. It is sent with every code check and every submit.
     */
    var mail: String = ""
    var subscribeNewsletter = false

    val invitationLiveData = MutableLiveData<InvitationInfo>()

    fun checkInvitation(invitationCode: String) {
        jobify("JOB_CHECK_INVITATION") {
            if (invitationCode.isEmpty()) {
                postFieldError(R.string.error_invitation_empty)
                return@jobify
            }

            // Mail goes along with the code, so it must be set before this call. A null result
            // ends the job without posting, so invitationLiveData keeps its previous value.
            val invitation = userRepository.checkInvitationCode(
                cachePolicy = CachePolicy<Invitation>(false),
                mail = mail,
                invitationCode = invitationCode
            ) ?: return@jobify

            invitationLiveData.postValue(InvitationInfo(invitation))
        }
    }

    // Continues the registration, with the invitation code if one was accepted
    fun submit(invitationCode: String? = null) = onNext(isLoggedIn(), mail, subscribeNewsletter, invitationCode)
}
