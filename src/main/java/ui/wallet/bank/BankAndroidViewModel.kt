/*
 * Backs a wallet screen: it loads cashback, wallet amounts and transactions from the wallet
 * repository inside jobify blocks keyed by job names, and posts each result to its LiveData.
 * canProceed is derived from the cashback and wallet values. Navigation is handed to constructor
 * callbacks, and each one is called with the current isLoggedIn() value. checkAccount gates
 * checkout on the account's verification state. The wallet and transaction fetches each read and
 * then clear a forced-refresh flag kept in the user repository.
 */
package ui.wallet.bank

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.delivery3.CashbackState
import app.delivery3.DocumentsUiState
import app.delivery3.TransactionItem
import app.delivery3.VerificationState
import app.delivery3.WalletState
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import com.garlenex.MainApplication
import com.garlenex.R
import com.garlenex.model.models.userFile.DocumentStatus
import com.garlenex.model.models.wallet.VoucherTransaction
import kotlinx.coroutines.flow.first
import ui.base.BaseAndroidViewModel

/**
 * The Boolean passed to every navigation callback is the isLoggedIn() result at the moment of the
 * call; onVoucherInfoClicked also receives the chosen voucher.
 */
class BankAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    onLogout: () -> Unit,
    private val ibanNotSend: ((Boolean) -> Unit),
    private val ibanClicked: ((Boolean) -> Unit),
    private val onCheckoutClicked: ((Boolean) -> Unit),
    private val onCashbackClicked: ((Boolean) -> Unit),
    private val onTransactionsListClicked: ((Boolean) -> Unit),
    private val onVoucherInfoClicked: ((Boolean, VoucherTransaction) -> Unit)
) : BaseAndroidViewModel(
    application = application,
    userRepository = userRepository,
    appRepository = appRepository,
    userFileRepository = userFileRepository,
    onLogout = onLogout
) {

    val walletAmountsLiveData = MutableLiveData<WalletState>()
    val cashbackLiveData: MutableLiveData<CashbackState> = MutableLiveData()
    val transactionsLiveData = MutableLiveData<List<TransactionItem>>()
    val refreshTrigger = MutableLiveData<Any?>()
    /**
     * Both sources run the same check, so a change to either value recomputes the result. A source
     * that has not been posted yet reads as null and yields false; for example, available cashback
     * with no wallet amounts gives false.
     */
    val canProceed =
        MediatorLiveData<Boolean>().apply {
            // true only when both the cashback and the wallet amounts allow it
            addSource(cashbackLiveData) {
                val cashbackReady = cashbackLiveData.value?.available == true
                postValue(cashbackReady && walletAmountsLiveData.value?.hasPositiveAmount == true)
            }
            addSource(walletAmountsLiveData) {
                val cashbackReady = cashbackLiveData.value?.available == true
                postValue(cashbackReady && walletAmountsLiveData.value?.hasPositiveAmount == true)
            }
        }

    /**
     * A fresh object is posted on every call, so refreshTrigger observers are notified again after
     * each handled error.
     */
    override fun onErrorHandled() {
        refreshTrigger.postValue(Any())
    }

    fun openCashback() {
        onCashbackClicked(isLoggedIn())
    }

    fun checkAccount(onUnknownAccount: () -> Unit) {
        jobify("JOB_CHECK_ACCOUNT", showLoading = false) {

            // wait for initialization
            val documentStatuses = userFileRepository.getDocumentStatusesFlow().first() ?: return@jobify
            val token = secrets ?: return@jobify
            val user = userRepository.getMe(
                CachePolicy(true),
                token
            ) ?: return@jobify
            val accountStatus = DocumentsUiState(
                getApplication(),
                user,
                documentStatuses
            )
            when (accountStatus.state) {

                VerificationState.Blocked -> {
                    // The blocked description puts the missing documents on a new line after the
                    // contact text.
                    showError(
                        title = (getApplication<Application>() as MainApplication).getString(R.string.account_is_blocked_exclamation_marks),
                        description = (getApplication<Application>() as MainApplication).getString(R.string.your_account_has_been_blocked_please_reach_us_at_hello) +
                                "\n" +
                                accountStatus.missingDocuments
                    )
                }

                // Unknown is the only state that runs the caller's continuation;
                // checkAccountThenCheckout relies on it to reach checkout.
                VerificationState.Unknown -> {
                    // lets the user go further
                    onUnknownAccount()
                }

                // Ready shows the same pending message as Pending and does not run the
                // continuation.
                VerificationState.Ready,
                VerificationState.Pending -> {
                    showError(
                        title = (getApplication<Application>() as MainApplication).getString(R.string.account_is_pending_exclamation_marks),
                        description = (getApplication<Application>() as MainApplication).getString(R.string.we_are_currently_processing_your_account_creation_if_you_have_questions_write_us_at_hello)
                    )
                }
            }
        }

    }

    fun fetchCashback() {
        jobify("JOB_GET_CASHBACK") {
            // A value is posted only when secrets exist and the repository returns cashback, so
            // otherwise the previous CashbackState stays and canProceed is not recomputed.
            cashbackLiveData.postValue(
                CashbackState(
                    walletRepository.getCashback(
                        cachePolicy = CachePolicy(),
                        secrets = secrets ?: return@jobify
                    ) ?: return@jobify
                )
            )
        }
    }

    fun fetchTransactions() {
        jobify("JOB_GET_TRANSACTIONS") {
            // The refresh flag is read before it is cleared, and is passed along with the request.
            val transactionsRefreshForced = userRepository.isTransactionsRefreshForced()
            // The flag is cleared before the request runs, so if the request returns null the next
            // fetch is not forced.
            userRepository.setTransactionsRefreshForced(false)
            // Each returned transaction is wrapped in a TransactionItem built with the
            // application.
            transactionsLiveData.postValue(walletRepository.getTransactions(
                cachePolicy = CachePolicy(false),
                secrets = secrets ?: return@jobify,
                noCache = transactionsRefreshForced
            )?.map { TransactionItem(getApplication(), it) } ?: return@jobify)
        }
    }

    fun fetchWalletAmounts() {
        jobify("JOB_GET_WALLET_AMOUNTS") {
            // The refresh flag is read before it is cleared, and is passed along with the request.
            val walletRefreshForced = userRepository.isWalletRefreshForced()
            userRepository.setWalletRefreshForced(false)
            walletAmountsLiveData.postValue(
                WalletState(
                    getApplication(),
                    walletRepository.getWalletAmounts(CachePolicy(false), secrets ?: return@jobify, walletRefreshForced) ?: return@jobify)
            )
        }
    }

    fun handleAccountStatus(accountStatus: DocumentsUiState) {
        // Only NOT_SENT goes to ibanNotSend, and every other IBAN status goes to ibanClicked.
        when (accountStatus.summary.ibanStatus) {
            DocumentStatus.NOT_SENT -> ibanNotSend(isLoggedIn())
            else -> ibanClicked(isLoggedIn())
        }
    }

    /**
     * The wallet-enabled state is the alerts setting in the user repository, which refreshWallet
     * turns on.
     */
    fun isWalletEnabled() = userRepository.isAlertsEnabled()

    fun refreshWallet() {
        userRepository.enableAlerts()
    }

    fun checkAccountThenCheckout() {
        // Checkout opens only when checkAccount finds the Unknown state; blocked and pending
        // accounts get an error dialog instead.
        checkAccount(onUnknownAccount = {
            onCheckoutClicked(isLoggedIn())
        })
    }

    fun openTransactionsList() {
        onTransactionsListClicked(isLoggedIn())
    }

    fun openVoucherInfo(info: VoucherTransaction) {
        onVoucherInfoClicked(isLoggedIn(), info)
    }

    companion object
    var bankSelected = false
}
