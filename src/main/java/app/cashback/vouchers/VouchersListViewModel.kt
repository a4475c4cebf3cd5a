/*
 * Holds the state of the voucher list for one selected cashback partner. loadVouchersListData
 * fetches the wallet amounts and then that partner's vouchers, and posts each result to its own
 * LiveData. A MediatorLiveData merges the wallet state, the vouchers and the selected voucher into
 * Data each time any of them changes, but only once both wallet and vouchers are present.
 * selectPartner has to run before loading, or no vouchers are fetched. The click handlers pass the
 * selection and the login state to the coordinator callbacks.
 */
package app.cashback.vouchers

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ui.base.BaseAndroidViewModel
import com.garlenex.model.models.wallet.CashbackPartner
import com.garlenex.model.models.wallet.CashbackVoucher
import com.garlenex.model.models.wallet.WalletAmounts
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.delivery3.CashbackPartnerItem
import app.delivery3.CashbackVoucherSummary
import app.delivery3.WalletState

class VouchersListViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    onLogout: () -> Unit,
    private val onVoucherSelected: (Boolean, CashbackPartner, CashbackVoucher) -> Unit,
    private val onShowTerms: (Boolean, CashbackPartner) -> Unit,
    private val onBackToPartners: (Boolean) -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout = onLogout
) {

    data class Data(
        val walletAmounts: WalletState,
        val voucherWrappers: List<VoucherWrapper>
    )

    data class VoucherWrapper(
        val voucher: CashbackVoucherSummary,
        val available: Boolean,
        val selected: Boolean
    )

    private val walletAmountsLiveData = MutableLiveData<WalletState>()
    private val vouchersLiveData = MutableLiveData<List<CashbackVoucherSummary>>()
    private val selectedVoucherLiveData = MutableLiveData<CashbackVoucherSummary?>()
    /**
     * All three sources rebuild from the current value of every source. The result is posted, so
     * it arrives later on the main thread, and nothing is emitted while buildData returns null.
     */
    private val combinedData = MediatorLiveData<Data>().also { data ->
        data.addSource(walletAmountsLiveData) {
            buildData(walletAmountsLiveData.value, vouchersLiveData.value, selectedVoucherLiveData.value)
                ?.let { newData -> data.postValue(newData) }
        }
        data.addSource(vouchersLiveData) {
            buildData(walletAmountsLiveData.value, vouchersLiveData.value, selectedVoucherLiveData.value)
                ?.let { newData -> data.postValue(newData) }
        }
        data.addSource(selectedVoucherLiveData) {
            buildData(walletAmountsLiveData.value, vouchersLiveData.value, selectedVoucherLiveData.value)
                ?.let { newData -> data.postValue(newData) }
        }
    }

    val data: MutableLiveData<Data> = combinedData
    val selectedPartnerLiveData = MutableLiveData<CashbackPartnerItem>()
    /**
     * A new Any is posted each time, so every handled error counts as a fresh value for observers.
     */
    val refreshEvent = MutableLiveData<Any>()

    override fun onErrorHandled() {
        refreshEvent.postValue(Any())
    }

    fun loadVouchersListData() {
        // Wallet amounts are fetched before vouchers, one after the other, inside the block passed
        // to jobify.
        jobify("JOB_GET_VOUCHERS_LIST_DATA") {
            fetchWalletAmounts()
            fetchVouchers()
        }
    }

    private suspend fun fetchWalletAmounts() {
        // The forced flag is read before it is cleared, so only this fetch gets the forced
        // refresh.
        val walletRefreshForced = userRepository.isWalletRefreshForced()
        // The flag is cleared each time the amounts are fetched.
        userRepository.setWalletRefreshForced(false)
        // Cache policy for wallet amounts
        val cachePolicy = CachePolicy<WalletAmounts>(false)

        // With no secrets nothing is fetched. A null result from getWalletAmounts leaves the
        // earlier wallet state in place.
        secrets?.let { authorization ->
            walletRepository.getWalletAmounts(cachePolicy, authorization, walletRefreshForced)
                ?.also { walletAmounts ->
                    walletAmountsLiveData.postValue(WalletState(getApplication(), walletAmounts))
                }
        }
    }

    private suspend fun fetchVouchers() {
        // Get partner
        selectedPartnerLiveData.value?.let { value ->
            // Cache policy for vouchers
            val cachePolicy = CachePolicy<List<CashbackVoucher>>(false)

            secrets?.let { authorization ->
                walletRepository.getCashbackVouchers(value.id, cachePolicy, authorization)
                    ?.map {
                        CashbackVoucherSummary(getApplication(), it)
                    }?.also { vouchers ->
                        vouchersLiveData.postValue(vouchers)
                    }
            }
        }
    }

    private fun buildData(
        walletAmounts: WalletState?,
        vouchers: List<CashbackVoucherSummary>?,
        selectedVoucher: CashbackVoucherSummary?
    ): Data? =
        if (walletAmounts != null && vouchers != null)
            /**
             * A voucher is available when its amount is at most the wallet amount. For example,
             * with a wallet of 20, vouchers of 10 and 25 become available and unavailable.
             * Selection is matched by value, not by identity.
             */
            Data(
                walletAmounts,
                vouchers.mapIndexed { _, voucher ->
                    VoucherWrapper(
                        voucher,
                        voucher.amount <= walletAmounts.amount,
                        voucher.value == selectedVoucher?.value
                    )
                }
            )
        else
            null

    fun onBackClicked() {
        // Notify the coordinator
        onBackToPartners(isLoggedIn())
    }

    /**
     * Both a selected voucher and a selected partner are required; if either is missing, the
     * coordinator is not notified.
     */
    fun onVoucherClicked() {
        // Check starting data
        selectedVoucherLiveData.value?.let { voucher ->
            selectedPartnerLiveData.value?.let { partner ->
            // Notify the coordinator
                onVoucherSelected(isLoggedIn(), partner.toCashbackPartner(), voucher.toCashbackVoucher())
            }
        }
    }

    fun onShowTermsClicked() {
        // Notify the coordinator
        selectedPartnerLiveData.value?.let { partner ->
            onShowTerms(isLoggedIn(), partner.toCashbackPartner())
        }
    }

    fun selectVoucher(voucher: CashbackVoucherSummary) {
        // Set selection
        selectedVoucherLiveData.postValue(voucher)
    }

    fun selectPartner(partner: CashbackPartner) {
        // Set selection
        selectedPartnerLiveData.value = CashbackPartnerItem(getApplication(), partner)
    }
}
