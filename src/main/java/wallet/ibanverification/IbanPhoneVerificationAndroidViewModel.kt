/*
 * Collects an IBAN and postal address and submits them, with an optional verification code,
 * through walletRepository.setIban. When a mandate comes back, it marks the front document
 * PENDING, stores the mandate's redirectUrl as the status message and posts navigateEvent. A
 * 59-second countdown publishes the remaining seconds to resendSeconds. It starts on construction
 * and restarts whenever updateIban runs without a code. Errors from the update job go to a handler
 * that ignores an API error whose first key is VERIFICATION_CODE_NEEDED and passes every other
 * error to handleError.
 */
package wallet.ibanverification

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import com.garlenex.model.exceptions.ApiException
import com.garlenex.model.models.userFile.DocumentStatus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.base.BaseAndroidViewModel

@StabilityInferred(parameters = 0)
class IbanPhoneVerificationAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    onLogout: () -> Unit,
    private val onIbanUpdated: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    /**
     * Posted once per successful setIban with a throwaway payload; only the emission matters.
     */
    val navigateEvent = MutableLiveData<Any>()
    val resendSeconds = MutableLiveData<Int>()

    private val exceptionHandler2 = ExceptionHandler()
    private val resendTimer = ResendTimer()

    /**
     * These five fields are sent as-is by every updateIban call, so they must be set before the
     * first call.
     */
    var iban = ""
    var address = ""
    var zipCode = ""
    var city = ""
    var country = ""

    init {
        resendTimer.start()
    }

    fun notifyIbanUpdated() {
        onIbanUpdated(isLoggedIn())
    }

    /**
     * A null code requests a resend and restarts the countdown; a non-null code submits the
     * entered code with the same fields.
     */
    fun updateIban(code: String? = null) {
        jobify(JOB_UPDATE_IBAN, exceptionHandler2) {
            if (code == null) {
                // Cancel before start so that ticks from the previous countdown don't keep posting
                // alongside the new one.
                resendTimer.cancel()
                resendTimer.start()
            }
            // With no secrets or no mandate, the job ends quietly without navigating.
            val secrets = secrets ?: return@jobify
            val mandate =
                walletRepository.setIban(CachePolicy(false), secrets, iban, address, city, zipCode, country, code) ?: return@jobify
            userFileRepository.updateFrontStatus(DocumentStatus.PENDING)
            userFileRepository.updateStatusMessage(mandate.redirectUrl)
            navigateEvent.postValue(Any())
        }
    }

    /**
     * Ticks every second for 59 seconds; for example, 41_700 ms left posts 41.
     */
    private inner class ResendTimer : CountDownTimer(59_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            resendSeconds.postValue((millisUntilFinished / 1_000).toInt())
        }

        override fun onFinish() {
            // Posting 0 is what re-enables the resend action in the observer.
            resendSeconds.postValue(0)
        }
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A code-needed response is expected after a resend, so no error is shown for it.
            if (exception is ApiException.OthersException && exception.keys.firstOrNull() == VERIFICATION_CODE_NEEDED) {
                return
            }
            handleError(exception)
        }
    }

    companion object {
        private const val JOB_UPDATE_IBAN = "JOB_UPDATE_IBAN"
        private const val VERIFICATION_CODE_NEEDED = "VERIFICATION_CODE_NEEDED"
    }
}
