/*
 * Stateless inflater with the (LayoutInflater, ViewGroup?, Boolean) shape. It forwards all three
 * arguments unchanged to MapPanelBinding.inflate and returns the new binding.
 */
package ui.search.map

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MapPanelBinding

object MapBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MapPanelBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): MapPanelBinding {
        return MapPanelBinding.inflate(inflater, parent, attachToParent)
    }
}
