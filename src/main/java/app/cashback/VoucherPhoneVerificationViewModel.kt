/*
 * Drives the phone-verification step of a voucher checkout. Constructing it starts a 59-second
 * resend countdown that is published through countdownSeconds. Calling checkout without a code
 * asks for a code to be sent again and restarts that countdown. Calling it with a code completes
 * the purchase, keeps the voucher id, forces wallet and transaction refreshes and posts
 * successEvent. Failures go through a handler that ignores the "code needed" reply, and the two
 * navigation callbacks either return to the wallet or open the stored voucher.
 */
package app.cashback

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import com.garlenex.model.exceptions.ApiException
import com.garlenex.model.models.wallet.CashbackUserVoucher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.base.BaseAndroidViewModel

class VoucherPhoneVerificationViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    onLogout: () -> Unit,
    private val onShowUserVoucher: (Boolean, String) -> Unit,
    private val onBackToWallet: (Boolean) -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
) {
    companion object

    /** Error handler of this viewModel */
    private inner class CheckoutExceptionHandler(key: CoroutineExceptionHandler.Key) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The backend reports that a code is required as an OthersException whose first key is
            // this value. That is the expected reply to a checkout sent without a code, so it is
            // swallowed instead of being passed to handleError.
            if (exception is ApiException.OthersException &&
                exception.keys.firstOrNull() == "VERIFICATION_CODE_NEEDED") {
                return
            }

            handleError(exception)
        }
    }

    /** Helper to keep track of timer to give ability to resend code to user's phone number */
    private inner class ResendCodeTimer: CountDownTimer(
        59_000, 1_000
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 58,400 ms remaining posts 58.
            countdownSeconds.postValue((millisUntilFinished / 1_000).toInt())
        }

        override fun onFinish() {
            // Posting an explicit 0 at the end gives observers a final value that marks the
            // countdown as finished.
            countdownSeconds.postValue(0)
        }
    }

    private val exceptionHandler = CheckoutExceptionHandler(CoroutineExceptionHandler)

    private var voucherId: String? = null
    val countdownSeconds = MutableLiveData<Int>()
    val successEvent = MutableLiveData<Unit>()
    private val resendTimer = ResendCodeTimer()
    var phoneNumber = ""
    var amount: Double = 0.0

    /**
     * Properties initialize in declaration order, so this block must stay below resendTimer and
     * countdownSeconds.
     */
    init {
        resendTimer.start()
    }

    /** Perform voucher checkout */
    fun checkout(verificationCode: String? = null) {
        jobify("JOB_CHECKOUT", exceptionHandler) {
            // A null code means resend; cancelling first makes the countdown restart from the full
            // 59 seconds.
            if (verificationCode == null) {
                // Resend code process
                resendTimer.cancel()
                resendTimer.start()
            }

            // Both early returns end the job silently: with no secrets or a null voucher, no
            // success event is posted and voucherId keeps its previous value.
            val cashbackUserVoucher = walletRepository.voucherCheckout(
                phoneNumber,
                amount,
                verificationCode,
                CachePolicy<CashbackUserVoucher>(false),
                secrets ?: return@jobify
            ) ?: return@jobify

            // Keep the voucher id so the voucher can be shown later
            voucherId = cashbackUserVoucher.id
            // We force the transactions and wallet refreshes if user purchase a voucher
            userRepository.setTransactionsRefreshForced(true)
            userRepository.setWalletRefreshForced(true)

            // postValue is used because the job may not run on the main thread.
            successEvent.postValue(Unit)
        }
    }

    /** Return to the wallet screen */
    fun onBackToWallet() {
        onBackToWallet.invoke(isLoggedIn())
    }

    /** Show the voucher for voucherId from last checkout call  */
    fun onShowVoucher() {
        // This does nothing until a checkout has succeeded and stored an id.
        voucherId?.let {
            onShowUserVoucher(isLoggedIn(), it)
        }
    }
}
