/*
 * Drives phone-number verification. generateCode asks the user repository to send a code to the
 * given number and restarts a 59-second resend countdown. validateCode submits the typed code,
 * marks the phone verified and signals success through validated. countdownSeconds carries the
 * remaining seconds to observers, and onValidate passes the login state and account status to the
 * injected callback.
 */
package ui.phoneverification

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.delivery3.DocumentsUiState
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class PhoneVerificationAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onValidateClicked: (Boolean, DocumentsUiState) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    companion object {

    }

    fun generateCode(telephone: String) {
        jobify("JOB_GENERATE_CODE") {
            // Without secrets the job returns before any request is made, so the countdown is not
            // restarted either.
            val secrets = secrets ?: return@jobify
            userRepository.generatePhoneCode(CachePolicy(false), secrets = secrets, phone = telephone)
            // A new code was sent: restart the resend countdown
            countdownTimer.cancel()
            countdownTimer.start()
        }
    }

    fun validateCode(code: String) {
        jobify("JOB_VALIDATE_CODE") {
            val secrets = secrets ?: return@jobify
            userRepository.validatePhoneCode(CachePolicy(false), secrets = secrets, code = code)
            // The phone is marked verified only after the code validation call has returned.
            userRepository.setPhoneVerified(true)
            validated.postValue(Any())
        }
    }

    fun onValidate(accountStatus: DocumentsUiState) {
        onValidateClicked(isLoggedIn(), accountStatus)
    }

    var phone = ""

    val validated = MutableLiveData<Any>()

    val countdownSeconds = MutableLiveData<Int>()

    /**
     * Ticks once per second over 59 s. Integer division turns 42,300 ms left into 42, and onFinish
     * posts 0, which the screen reads as resend being allowed.
     */
    private val countdownTimer = object : CountDownTimer(59000, 1000) {
        override fun onFinish() {
            countdownSeconds.postValue(0)
        }


        override fun onTick(millisUntilFinished: Long) {
            countdownSeconds.postValue((millisUntilFinished / 1000).toInt())
        }
    }

    /**
     * This block must stay below the countdownTimer declaration, because properties initialise in
     * declaration order. The countdown starts as soon as the model is created, before any code
     * request has returned.
     */
    init {
        countdownTimer.start()
    }
}
