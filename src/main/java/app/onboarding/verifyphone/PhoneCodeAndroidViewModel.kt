/*
 * Drives phone verification: a 59-second resend countdown starts as soon as the view model is
 * built and publishes the whole seconds left through remainingSeconds. generateCode asks the
 * repository for a new code and restarts that countdown, and validatePhone submits the entered
 * code, records the phone as verified and signals success through validatedLiveData.
 * finishWithResult passes the current login state to the caller's next callback.
 */
package app.onboarding.verifyphone

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class PhoneCodeAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val next: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    companion object

    val validatedLiveData = MutableLiveData<Any>()
    val remainingSeconds = MutableLiveData<Int>()
    var phone = ""
    private val countDownTimer: CountDownTimer = object : CountDownTimer(59000, 1000) {
        override fun onFinish() {
            remainingSeconds.postValue(0)
        }

        override fun onTick(unfinishedMillis: Long) {
            // Integer division truncates, so 58,400 ms left posts 58; onFinish posts 0 explicitly,
            // the value the fragment treats as time-out.
            remainingSeconds.postValue((unfinishedMillis / 1000).toInt())
        }
    }

    init {
        countDownTimer.start()
    }

    fun generateCode(phone: String) {
        jobify("JOB_GENERATE_PHONE") {
            // With no secrets the job returns before any repository call, so no code is requested
            // and the countdown keeps running unchanged.
            val secrets = secrets ?: return@jobify
            userRepository.generatePhoneCode(CachePolicy(false), secrets, phone)
            // Restart the resend countdown once a new code was sent
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }

    fun finishWithResult() {
        next(isLoggedIn())
    }

    fun validatePhone(phoneCode: String) {
        jobify("JOB_VALIDATE_PHONE") {
            val secrets = secrets ?: return@jobify
            userRepository.validatePhoneCode(CachePolicy(false), secrets, phoneCode)
            // The phone is marked verified only after the code is accepted; if validation
            // throws, neither step after it runs.
            userRepository.setPhoneVerified(true)
            validatedLiveData.postValue(Any())
        }
    }
}
