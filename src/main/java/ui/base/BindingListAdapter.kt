/*
 * Generic RecyclerView adapter where subclasses supply the item list and a bind function; each
 * row's binding comes from the constructor's inflate factory and is handed to bindItem with the
 * item at that row's position.
 */
package ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingListAdapter<VB : ViewBinding, T>(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB) :
    RecyclerView.Adapter<BindingListAdapter<VB, T>.BindingViewHolder>() {
    abstract fun getItems(): List<T>

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // getItems is read on every bind and every count, so it must return the list the adapter
        // was last notified about, or the index can go out of range.
        holder.bind(getItems()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inf = LayoutInflater.from(parent.context)
        return BoundAdapterHolder(inflate(inf, parent, false))
    }

    abstract fun bindItem(binding: VB, item: T)

    override fun getItemCount(): Int {
        return getItems().size
    }

    abstract inner class BindingViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: T)
    }

    inner class BoundAdapterHolder(binding: VB) : BindingViewHolder(binding) {
        override fun bind(item: T) {
            bindItem(binding, item)
        }
    }
}
