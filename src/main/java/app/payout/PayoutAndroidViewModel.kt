/*
 * Backs a payout screen: it looks up one association by id, loads fresh wallet amounts, submits a
 * payout and reports each result through its own LiveData field. Each operation runs inside jobify
 * under a separate key. Wallet and payout calls need the inherited secrets and silently do nothing
 * without them. After a payout, notifyPayoutFinished hands the current login state to the
 * onPayoutFinished callback.
 */
package app.payout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.AssociationItem
import app.delivery3.WalletState
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import ui.base.BaseAndroidViewModel

class PayoutAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    onLogout: () -> Unit,
    private val onPayoutFinished: (loggedIn: Boolean) -> Unit
) : BaseAndroidViewModel(
    application = application,
    userRepository = userRepository,
    appRepository = appRepository,
    userFileRepository = userFileRepository,
    onLogout = onLogout
) {
    var selectedId: String? = null
    val associationLiveData = MutableLiveData<AssociationItem>()
    val walletLiveData = MutableLiveData<WalletState>()
    val payoutLiveData = MutableLiveData<Any>()

    fun loadAssociation(id: String) {
        jobify(JOB_GET_ASSOCIATION) {
            val associations = walletRepository.getAssociations(CachePolicy(enabled = true))
            // A null list or no id match returns early without posting, so associationLiveData
            // keeps whatever value it last had.
            val association = associations
                ?.firstOrNull { it.id == id }
                ?.let { AssociationItem(it) }
                ?: return@jobify
            associationLiveData.postValue(association)
        }
    }

    fun loadWallet() {
        jobify(JOB_GET_WALLET) {
            // When secrets is null nothing is fetched and walletLiveData is left unchanged.
            val secrets = secrets ?: return@jobify
            // Caching is disabled here, so the amounts always come from a fresh request rather
            // than a stored copy.
            val wallet = walletRepository.getWalletAmounts(
                cachePolicy = CachePolicy(enabled = false),
                secrets = secrets
            ) ?: return@jobify
            val walletState = WalletState(
                application = getApplication(),
                wallet = wallet
            )
            walletLiveData.postValue(walletState)
        }
    }

    fun payout(amount: Double, associationId: String?) {
        jobify(JOB_PAYOUT) {
            val secrets = secrets ?: return@jobify
            walletRepository.payout(
                cachePolicy = CachePolicy(enabled = false),
                secrets = secrets,
                amount = amount,
                associationId = associationId
            )
            // The wallet and transactions refreshes are forced only after the payout call returns;
            // if it throws, both flags stay as they were.
            userRepository.setWalletRefreshForced(true)
            userRepository.setTransactionsRefreshForced(true)
            // The posted Any carries no data; only the fact of the post tells observers the payout
            // completed.
            payoutLiveData.postValue(Any())
        }
    }

    fun notifyPayoutFinished() {
        // isLoggedIn is read at the moment this is called, not when the payout ran.
        onPayoutFinished(isLoggedIn())
    }

    companion object {
        /**
         * Each operation has its own key, so the three jobs are tracked independently by jobify.
         */
        private const val JOB_GET_ASSOCIATION = "JOB_GET_ASSOCIATION"
        private const val JOB_GET_WALLET = "JOB_GET_WALLET"
        private const val JOB_PAYOUT = "JOB_PAYOUT"
    }
}
