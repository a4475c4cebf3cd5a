/*
 * Shows the paging load state as a footer row: from inflates the progress layout, and bind shows
 * the indicator while loading, and the message and retry button on error.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBinding
import app.util.toggleVisibility

class LoadStateViewHolder(private val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): LoadStateViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ProgressBinding.inflate(layoutInflater, parent, false)
            return LoadStateViewHolder(binding)
        }
    }

    fun bind(loadState: LoadState, onRetry: (() -> Any)) {
        val isLoading = loadState is LoadState.Loading
        // Any state other than Loading or Error, such as NotLoading, turns off the indicator, the
        // message and the button alike.
        binding.progressIndicator.toggleVisibility(isLoading, View.INVISIBLE)
        val isError = loadState is LoadState.Error
        binding.titleText.toggleVisibility(isError, View.INVISIBLE)
        binding.button.toggleVisibility(isError, View.INVISIBLE)
        // The listener is set again on every bind, replacing the earlier one, so a reused holder
        // calls the current onRetry.
        binding.button.setOnClickListener { onRetry() }
    }
}
