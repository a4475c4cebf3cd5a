package ui.search.map

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentMapBinding

/**
 * Supplies the binding inflater as a single shared object, so no lambda is created for each
 * inflation.
 */
object MapBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater, parent, attachToParent)
    }
}
