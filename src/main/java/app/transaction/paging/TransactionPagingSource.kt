/*
 * Pages a user's wallet transactions forward from page 1. Each page is requested from WalletApi
 * with the user's id and the load size, and any failure becomes a load error.
 */
package app.transaction.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.api.WalletApi
import app.util2.getDataOrThrow

import com.garlenex.model.models.user.Secrets
import com.garlenex.model.models.wallet.Transaction
import com.garlenex.model.models.wallet.TransactionPayload

class TransactionPagingSource(
    val walletServices: WalletApi,
    val secrets: Secrets
) : PagingSource<Int, TransactionPayload<Transaction>>() {

    override fun getRefreshKey(
        state: PagingState<Int, TransactionPayload<Transaction>>
    ): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Here prevKey is always null, so the key comes from nextKey minus one. An anchor on
            // page 3 with nextKey 4 refreshes from page 3, while a last page with no nextKey gives
            // null, which restarts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, TransactionPayload<Transaction>> {
        val page = params.key ?: 1

        return try {
            val response = walletServices.getTransactions(
                secrets.userId.toString(),
                page,
                params.loadSize
            ).getDataOrThrow() ?: throw RuntimeException("Missing data")

            LoadResult.Page(
                data = response,
                prevKey = null, // Only paging forward.
                nextKey = if (response.size == params.loadSize) page + 1 else null
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
