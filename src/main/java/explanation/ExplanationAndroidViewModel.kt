/*
 * Turns the explanation screen's close and next actions into navigation callbacks, and each
 * callback is passed the current login state. The fragment stores the type being shown in
 * explanationType and calls nextClicked with it. Only the phone branch does work of its own: it
 * loads the user before calling its callback.
 */
package explanation

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository

import com.garlenex.model.models.user.User

import ui.base.BaseAndroidViewModel

@StabilityInferred(0)
class ExplanationAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onCloseClicked: (Boolean) -> Unit,
    private val onIbanClicked: (Boolean) -> Unit,
    private val onNationalIdClicked: (Boolean) -> Unit,
    private val onIbanMandateClicked: (Boolean) -> Unit,
    private val onPhoneClicked: (Boolean, String) -> Unit,
    private val onIdentityClicked: (Boolean) -> Unit,
    private val onGalneRexClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    /**
     * Set by the fragment from its arguments, and read back when arguments are absent and on
     * resume for analytics. It stays null until the fragment sets it.
     */
    var explanationType: ExplanationType? = null

    fun onClose() {
        onCloseClicked(isLoggedIn())
    }

    fun nextClicked(explanationType: ExplanationType) {
        jobify("JOB_NEXT", showLoading = false) {
            // The singleton types match by equality, while NationalId is a class with per-instance
            // values, so it is matched with an is check.
            when (explanationType) {
                ExplanationType.Phone -> {
                    // retrieve user phone
                    val secrets = secrets ?: return@jobify
                    // If secrets or the fetched user is null, the job ends and onPhoneClicked is
                    // never called, so the tap has no visible effect.
                    val user = userRepository.getMe(CachePolicy<User>(true), secrets) ?: return@jobify
                    // A user without a telephone is passed on as an empty string rather than null.
                    onPhoneClicked(isLoggedIn(), user.telephone ?: "")
                }
                ExplanationType.Iban2 -> onIbanClicked(isLoggedIn())
                ExplanationType.Identity2 -> onIdentityClicked(isLoggedIn())
                is ExplanationType.NationalId -> onNationalIdClicked(isLoggedIn())
                ExplanationType.IbanMandate -> onIbanMandateClicked(isLoggedIn())
                ExplanationType.GalneRex -> onGalneRexClicked(isLoggedIn())
            }
        }
    }
}
