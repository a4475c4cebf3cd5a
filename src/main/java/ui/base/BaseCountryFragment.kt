/*
 * Extends the shared fragment base with a way to pass a delivery and its tutorial step group to
 * the hosting activity.
 */
package ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.delivery3.DeliveryData
import app.delivery3.StepGroup
import com.garlenex.ui.MainActivity

abstract class BaseCountryFragment<VM : BaseAndroidViewModel, VB : ViewBinding>(
    vmClazz: Class<VM>,
    inflate: (inflater: LayoutInflater, container: ViewGroup?, attachRoot: Boolean) -> VB,
    name: String?,
    tag: String?
) : BaseFragment<VM, VB>(vmClazz, inflate, name, tag) {

    fun showDeliveryTutorial(delivery: DeliveryData, tutorialInfo: StepGroup) {
        // Nothing happens when the host is not a MainActivity, and requireActivity throws if the
        // fragment is not attached.
        requireActivity().let { if (it is MainActivity) it.onDelivery(delivery, tutorialInfo) }
    }
}
