/*
 * Wraps wallet API calls so callers get decoded results through a caching policy they supply. Most
 * methods pass a network lambda to the caller's CachePolicy through setFetchFromNetwork and then
 * call get(). That policy decides whether the lambda runs or a stored value is returned. Each
 * lambda makes a user-scoped call with secrets.userId as a string and unwraps the response with
 * getDataOrThrow. Transactions can also be read page by page through a Pager flow that builds its
 * own paging source.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.WalletApi
import app.transaction.paging.TransactionPagingSource
import app.util2.getDataOrThrow
import com.garlenex.model.models.user.Secrets
import com.garlenex.model.models.wallet.Association
import com.garlenex.model.models.wallet.Cashback
import com.garlenex.model.models.wallet.CashbackCheckoutRequest
import com.garlenex.model.models.wallet.CashbackPartner
import com.garlenex.model.models.wallet.CashbackUserVoucher
import com.garlenex.model.models.wallet.CashbackVoucher
import com.garlenex.model.models.wallet.FaqItem
import com.garlenex.model.models.wallet.Iban
import com.garlenex.model.models.wallet.Mandate
import com.garlenex.model.models.wallet.Transaction
import com.garlenex.model.models.wallet.TransactionPayload
import com.garlenex.model.models.wallet.WalletAmounts
import kotlinx.coroutines.flow.Flow

class WalletRepository(
    private val walletServices: WalletApi,
){
    companion object {}

    /**
     * The nullable result comes straight from CachePolicy.get(). The lambda is only a source the
     * policy may call, so no request is made unless the policy runs it.
     */
    suspend fun getAssociations(cachePolicy:CachePolicy<List<Association>>) : List<Association>? =
        cachePolicy.setFetchFromNetwork{
            walletServices.getAssociations().getDataOrThrow()
        }.get()

    suspend fun getIban(cachePolicy:CachePolicy<Iban>,secrets:Secrets) : Iban? =
        cachePolicy.setFetchFromNetwork{
            walletServices.getIban(secrets.userId.toString()).getDataOrThrow()
        }.get()

    /**
     * Pages hold 15 items, and the first load is also 15, with no placeholders. When paging data
     * is invalidated, Pager calls the factory again, so each generation gets a new
     * TransactionPagingSource built from the same secrets.
     */
    fun getTransactionsPager(secrets:Secrets) : Flow<PagingData<TransactionPayload<Transaction>>> = Pager(
        config = PagingConfig(
            pageSize = 15,
            enablePlaceholders = false,
            initialLoadSize = 15
        ),
        pagingSourceFactory = { TransactionPagingSource(walletServices, secrets) }
    ).flow

    suspend fun getTransactions(cachePolicy:CachePolicy<List<TransactionPayload<Transaction>>>,secrets:Secrets,noCache: Boolean) : List<TransactionPayload<Transaction>>? =
        cachePolicy.setFetchFromNetwork{
            // noCache picks the force-refresh endpoint. It is separate from cachePolicy, which can
            // still return stored data without ever running this lambda.
            if(noCache) {
                walletServices.getTransactionsForceRefresh(secrets.userId.toString()).getDataOrThrow()
            }else{
                walletServices.getTransactions(secrets.userId.toString()).getDataOrThrow()
            }
        }.get()

    suspend fun getCashback(cachePolicy:CachePolicy<Cashback>,secrets:Secrets) : Cashback? =
        cachePolicy.setFetchFromNetwork{
            walletServices.getCashback(secrets.userId.toString()).getDataOrThrow()
        }.get()

    suspend fun getCashbackPartners(cachePolicy:CachePolicy<List<CashbackPartner>>,secrets:Secrets) : List<CashbackPartner>? =
        cachePolicy.setFetchFromNetwork{
            walletServices.getCashbackPartners(secrets.userId.toString()).getDataOrThrow()
        }.get()


    suspend fun getCashbackVouchers(partnerId:String,cachePolicy: CachePolicy<List<CashbackVoucher>>, secrets: Secrets) : List<CashbackVoucher>? =
        cachePolicy.setFetchFromNetwork{
            walletServices.getCashbackPartnerVouchers(secrets.userId.toString(),partnerId).getDataOrThrow()
        }.get()

    suspend fun getCashbackTerms(partnerId:String,cachePolicy: CachePolicy<List<FaqItem>>, secrets: Secrets) : List<FaqItem>? =
        cachePolicy.setFetchFromNetwork{
            walletServices.getCashbackPartnerTerms(secrets.userId.toString(),partnerId).getDataOrThrow()
        }.get()

    suspend fun getUserVoucher(voucherId:String,cachePolicy: CachePolicy<CashbackUserVoucher>, secrets: Secrets) : CashbackUserVoucher? =
        cachePolicy.setFetchFromNetwork{
            walletServices.getCashbackVoucher(secrets.userId.toString(),voucherId).getDataOrThrow()
        }.get()

    suspend fun voucherCheckout(voucherId:String,amount:Double,reference:String?,cachePolicy: CachePolicy<CashbackUserVoucher>, secrets: Secrets) : CashbackUserVoucher? =
        cachePolicy.setFetchFromNetwork{
            // The body bundles voucherId, amount and the optional reference into one
            // CashbackCheckoutRequest. A null reference is passed through as null rather than
            // dropped.
            walletServices.purchaseCashbackVoucher(secrets.userId.toString(),CashbackCheckoutRequest(voucherId,amount,reference)).getDataOrThrow()
        }.get()

    suspend fun getWalletAmounts(cachePolicy:CachePolicy<WalletAmounts>,secrets:Secrets,noCache:Boolean = false) : WalletAmounts? =
        cachePolicy.setFetchFromNetwork{
            // noCache defaults to false, so callers that omit it reach getWallet instead of
            // getWalletNoCache.
            if(noCache) {
                walletServices.getWalletNoCache(secrets.userId.toString()).getDataOrThrow()
            }else{
                walletServices.getWallet(secrets.userId.toString()).getDataOrThrow()
            }
        }.get()

    suspend fun payout(cachePolicy:CachePolicy<Any>,secrets: Secrets,amount:Double,associationId:String?) : Any? =
        cachePolicy.setFetchFromNetwork {
            // The body always holds "amount". "association_id" is added only when associationId is
            // non-null. For example, 10.0 with null sends {"amount": 10.0}, while 10.0 with "a1"
            // sends both keys.
            walletServices.requestPayout(secrets.userId.toString(), mapOf("amount" to amount) + (associationId?.let { mapOf("association_id" to associationId) } ?: mapOf())).getDataOrThrow()
        }.get()

    suspend fun setIban(cachePolicy:CachePolicy<Mandate>,secrets:Secrets,iban:String,address:String,city:String,zipCode:String,country:String,phoneCode:String? = null): Mandate? =
        cachePolicy.setFetchFromNetwork {
            walletServices.createMandate(
                userId = secrets.userId.toString(),
                body = mapOf(
                    "iban" to iban,
                    "address" to address,
                    "city" to city,
                    "zip_code" to zipCode,
                    "country" to country
                ) + (phoneCode?.let{ mapOf("phone_code" to phoneCode) } ?: mapOf() )
            ).getDataOrThrow()
        }.get()

    suspend fun refresh(){

    }
}
