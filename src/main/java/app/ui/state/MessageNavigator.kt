/*
 * Shows a message in a dialog with a single OK button, added to the host fragment's child fragment
 * manager with no tag.
 */
package app.ui.state

import androidx.annotation.StringRes
import app.coordinator.FeatureNavigator
import app.dialog.MessageDialog
import com.garlenex.R
import com.garlenex.ui.ScreenState
import com.garlenex.ui.state.MessageController
import ui.base.BackPressHandler

/** Navigator of the message states: a state with a message shows it in a dialog. */
class MessageNavigator(
    fragment: MessageController,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

    fun showMessage(@StringRes messageRes: Int) {
        // The OK button closes with dismissAllowingStateLoss, so closing after the state is saved
        // does not throw.
        MessageDialog.Builder(fragment.requireContext())
            .setMessageRes(messageRes)
            .addFilledButtonRes(R.string.ok_button) { it.dismissAllowingStateLoss() }
            .create()
            .show(fragment.childFragmentManager, null)
    }
}
