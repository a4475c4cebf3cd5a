/*
 * Declares wallet endpoints for balances, paged transactions, cashback partners and vouchers,
 * associations, IBAN and payout. The balance read and the transaction read each come in two
 * variants on the same path. One variant of each adds a Cache-Control: no-cache header, so an HTTP
 * cache must revalidate with the server instead of serving a stored copy. Purchase posts a typed
 * checkout request and returns a CashbackUserVoucher, the same type that getCashbackVoucher reads.
 */
package app.api

import com.garlenex.model.models.Response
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {
    @GET("users/{userId}/wallet")
    suspend fun getWallet(@Path("userId") userId: String): Response<WalletAmounts>

    @Headers("Cache-Control: no-cache")
    @GET("users/{userId}/wallet")
    suspend fun getWalletNoCache(@Path("userId") userId: String): Response<WalletAmounts>

    /**
     * Both paging parameters default to null, and Retrofit omits null query parameters. So
     * getTransactions(id) requests the path with no paging parameters, while getTransactions(id,
     * 2, 20) adds page=2&resultsPerPage=20.
     */
    @GET("users/{userId}/wallet/transactions")
    suspend fun getTransactions(
        @Path("userId") userId: String,
        @Query("page") page: Int? = null,
        @Query("resultsPerPage") resultsPerPage: Int? = null,
    ): Response<List<TransactionPayload<Transaction>>>

    @Headers("Cache-Control: no-cache")
    @GET("users/{userId}/wallet/transactions")
    suspend fun getTransactionsForceRefresh(
        @Path("userId") userId: String,
        @Query("page") page: Int? = null,
        @Query("resultsPerPage") resultsPerPage: Int? = null,
    ): Response<List<TransactionPayload<Transaction>>>

    @GET("users/{userId}/wallet/cashback")
    suspend fun getCashback(@Path("userId") userId: String): Response<Cashback>

    @GET("users/{userId}/wallet/cashback/partners")
    suspend fun getCashbackPartners(@Path("userId") userId: String): Response<List<CashbackPartner>>

    /**
     * Partner vouchers are listed per partnerId and typed CashbackVoucher, whereas
     * getCashbackVoucher reads one voucher by voucherId under cashback/vouchers and yields a
     * CashbackUserVoucher.
     */
    @GET("users/{userId}/wallet/cashback/partners/{partnerId}/vouchers")
    suspend fun getCashbackPartnerVouchers(
        @Path("userId") userId: String,
        @Path("partnerId") partnerId: String,
    ): Response<List<CashbackVoucher>>

    @GET("users/{userId}/wallet/cashback/partners/{partnerId}/terms")
    suspend fun getCashbackPartnerTerms(
        @Path("userId") userId: String,
        @Path("partnerId") partnerId: String,
    ): Response<List<FaqItem>>

    @GET("users/{userId}/wallet/cashback/vouchers/{voucherId}")
    suspend fun getCashbackVoucher(
        @Path("userId") userId: String,
        @Path("voucherId") voucherId: String,
    ): Response<CashbackUserVoucher>

    @POST("users/{userId}/wallet/cashback/vouchers")
    suspend fun purchaseCashbackVoucher(
        @Path("userId") userId: String,
        @Body request: CashbackCheckoutRequest,
    ): Response<CashbackUserVoucher>

    /**
     * getAssociations is the only call in this interface without a user id in its path.
     */
    @GET("associations")
    suspend fun getAssociations(): Response<List<Association>>

    /**
     * getIban and createMandate share users/{userId}/iban: the GET returns an Iban, while the POST
     * with a map body returns a Mandate.
     */
    @GET("users/{userId}/iban")
    suspend fun getIban(@Path("userId") userId: String): Response<Iban>

    @POST("users/{userId}/iban")
    suspend fun createMandate(
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Mandate>

    /**
     * requestPayout posts a free-form map, and its reply is typed Any, so the caller has to
     * interpret the content.
     */
    @POST("users/{userId}/payout")
    suspend fun requestPayout(
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Any>
}
