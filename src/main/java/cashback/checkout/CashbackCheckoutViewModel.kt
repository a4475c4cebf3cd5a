/*
 * Holds the partner, voucher and terms state for one checkout and runs the checkout request.
 * Navigation is delegated to constructor callbacks, and each one receives the current login state.
 * `onValidateClicked` stores the new voucher id, forces wallet and transaction refreshes, and then
 * signals completion. Failures go to `exceptionHandler`. There, a verification-code error triggers
 * `onCodeNeeded`, and every other error goes to `handleError`.
 */
package cashback.checkout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.CashbackPartnerItem
import app.delivery3.CashbackVoucherSummary
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import com.garlenex.model.exceptions.ApiException
import com.garlenex.model.models.wallet.CashbackPartner
import com.garlenex.model.models.wallet.CashbackVoucher
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.base.BaseAndroidViewModel

class CashbackCheckoutViewModel(
        app: Application,
        userRepository: UserRepository,
        appRepository: AppRepository,
        userFileRepository: UserFileRepository,
        private val walletRepository: WalletRepository,
        onLogout: () -> Unit,
        private val onShowTerms: (loggedIn: Boolean, partner: CashbackPartner) -> Unit,
        private val onShowUserVoucher: (loggedIn: Boolean, voucherId: String) -> Unit,
        private val onBackToWallet: (loggedIn: Boolean) -> Unit,
        private val onCodeNeeded: (Boolean, String, Double) -> Unit
): BaseAndroidViewModel(app,userRepository,appRepository,userFileRepository,onLogout){
    companion object{
        private const val JOB_CHECKOUT = "JOB_CHECKOUT"
    }
    private val checkoutDone = MutableLiveData<Unit>()
    fun getCheckoutDoneLiveData() = checkoutDone
    private val refreshLiveData = MutableLiveData<Any>()
    fun getRefreshLiveData() = refreshLiveData

    /**
     * This must be set through `setPartner` before `getPartner` or any view reads it, otherwise
     * the lateinit access throws.
     */
    lateinit var partnerData: CashbackPartnerItem
    fun getPartner() = partnerData.toCashbackPartner()
    fun setPartner(value : CashbackPartner) {
         partnerData = CashbackPartnerItem(getApplication(),value)
    }

    /**
     * Set by `setVoucher` or `setVoucherData`. It must be set before `getVoucher` or
     * `getVoucherData` is called.
     */
    private lateinit var voucherData : CashbackVoucherSummary
    fun getVoucher() = voucherData.toCashbackVoucher()
    fun getVoucherData() = voucherData
    fun setVoucherData(value : CashbackVoucherSummary) {
        voucherData=value
    }
    fun setVoucher(value : CashbackVoucher) {
        setVoucherData(CashbackVoucherSummary(getApplication(),value))

    }

    /**
     * Stays null until a checkout returns a voucher. `onShowVoucherClicked` ignores clicks while
     * it is null.
     */
    private var createdVoucherId : String? = null
    fun setVoucherId(value : String?) {
        createdVoucherId = value
    }

    private val termsChecked= MutableLiveData(false)
    fun getTermsCheckedLiveData() = termsChecked
    fun setTermsChecked(value : Boolean) {
        // `postValue` can be called from any thread and delivers the value later on the main
        // thread. When several posts happen before delivery, only the last one is delivered.
        termsChecked.postValue(value)
    }

    fun onBackToWalletClicked() {
        onBackToWallet(isLoggedIn())
    }

    fun onShowTermsClicked() {
        onShowTerms(isLoggedIn(),getPartner())
    }

    fun onShowVoucherClicked() {
        createdVoucherId?.let {
            onShowUserVoucher(isLoggedIn(),it)
        }
    }

    fun onValidateClicked() {
        jobify(JOB_CHECKOUT, exceptionHandler) {
            // The checkout sends the partner id and the voucher value. If `secrets` is null or the
            // call returns null, the block ends early, so no id is stored, no refresh is forced
            // and no completion is posted.
            val voucher = walletRepository.voucherCheckout(getPartner().id, getVoucher().value,null,CachePolicy(false),secrets?:return@jobify) ?: return@jobify
            setVoucherId(voucher.id)
            // The wallet and transactions refreshes are forced only after a voucher was actually
            // created.
            userRepository.setWalletRefreshForced(true)
            userRepository.setTransactionsRefreshForced(true)
            // The fragment observes this and shows the success dialog.
            getCheckoutDoneLiveData().postValue(Unit)
        }
    }

    override fun onErrorHandled() {
        // A fresh object is posted each time, so the fragment's observer fires for every handled
        // error.
        refreshLiveData.postValue(Any())
    }

    // A checkout that needs a verification code asks for it instead of reporting an error
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        when(throwable){
            is ApiException.OthersException -> {
                // Only the first key of the exception is checked. A match passes the partner id
                // and voucher value to `onCodeNeeded` and skips the usual error handling.
                if(throwable.keys.firstOrNull() == "VERIFICATION_CODE_NEEDED"){
                    onCodeNeeded(isLoggedIn(),getPartner().id,getVoucher().value)
                }else handleError(throwable)
            }
            else -> handleError(throwable)
        }
    }

}
