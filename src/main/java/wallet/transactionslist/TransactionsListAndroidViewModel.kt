/*
 * Turns the wallet repository's paged transactions into list rows. Each transaction is wrapped,
 * and a date header row is inserted between rows where the date changes. Voucher taps are passed
 * on together with the current login state. Paging only starts once secrets is available, and the
 * list fragment collects the resulting flow.
 */
package wallet.transactionslist

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.delivery3.TransactionItem
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import com.garlenex.model.models.wallet.VoucherTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ui.base.BaseAndroidViewModel

class TransactionsListAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    onLogout: () -> Unit,
    private val onVoucherInfoClicked: (Boolean, VoucherTransaction) -> Unit
): BaseAndroidViewModel(
    application, userRepository, appRepository, userFileRepository,
    onLogout
) {
    /**
     * Returns null when secrets is null, so callers get no flow at all rather than an empty page;
     * each call builds a new mapped flow.
     */
    fun getPagingTransactions(): Flow<PagingData<TransactionListItem>>? =
        secrets?.let {
            // Caching is applied to the raw pager flow in viewModelScope, so the row mapping and
            // separators below run downstream of the cache.
            walletRepository.getTransactionsPager(it).cachedIn(viewModelScope)
        }?.map { value ->
            value
                .map {
                    TransactionListItem.TransactionItem(
                        TransactionItem(getApplication(), it)
                    )
                }
                // A date header goes before the first transaction of each date.
                .insertSeparators { before, after ->
                    val separator =
                        if (
                            after != null &&
                            (before == null || !before.transaction.isSameDate(
                                    after.transaction
                                ))
                        ) {
                            // A null date yields no header even when the dates differ; otherwise
                            // the header holds year then month, so a first row (before is null)
                            // dated in year Y, month M yields SeparatorItem(Y, M).
                            after.transaction.date?.let { date ->
                                TransactionListItem.SeparatorItem(
                                    date.year,
                                    date.monthOfYear
                                )
                            }
                        } else null
                    separator
                }
        }

    fun voucherInfoClicked(info: VoucherTransaction) {
        // The login state is read at tap time, not when the view model is created.
        onVoucherInfoClicked(isLoggedIn(), info)
    }
}
