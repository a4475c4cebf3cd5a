package adapters

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.ui.holder.LoadStateViewHolder

/**
 * Footer of the paged list: progress while a page loads, message and retry when it fails.
 */
class LoadStateFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadStateViewHolder>() {

    /**
     * One holder type serves every load state; bind decides what is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = LoadStateViewHolder.from(parent)

    /**
     * retry is handed over on each bind, so the holder does not keep its own.
     */
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) =
        holder.bind(loadState, retry)
}
