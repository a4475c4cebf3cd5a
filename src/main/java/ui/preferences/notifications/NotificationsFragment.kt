/*
 * Hosts the notification preferences screen: the root view renders a Compose screen fed by the
 * view model's state LiveData, and each switch callback passes only its own changed setting to
 * updateNotifications. The view model loads state once the view is created, refreshes it on each
 * resume and syncs notifications on each pause.
 */
package ui.preferences.notifications

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.ComposeHostBinding as FragmentNotificationsBinding
import app.theme.Theme
import ui.base.BaseFragment

class NotificationsFragment :
    BaseFragment<NotificationsViewModel, FragmentNotificationsBinding>(
        NotificationsViewModel::class.java,
        FragmentNotificationsBinding::inflate,
        "Mon Profil - Mes alertes",
        "profile_notifications",
    ) {

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so leaving the screen always triggers a sync.
        viewModel.syncNotifications()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so state is refreshed
        // whenever the screen comes back.
        viewModel.refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.run {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Until the LiveData emits a value, the screen is composed with ErrorState.
                val state by viewModel.stateLiveData.observeAsState(NotificationsState.ErrorState)
                Theme {
                    NotificationsScreen(
                        state = state,
                        onOblaDexPushChange = { viewModel.updateNotifications(oblaDexPushes = it) },
                        onAroundMePushChange = { viewModel.updateNotifications(aroundMe = it) },
                        onLastMinutePushChange = { viewModel.updateNotifications(lastMinute = it) },
                        onAdvicesEmailsChange = { viewModel.updateNotifications(advicesEmails = it) },
                        onNewsEmailsChange = {
                            viewModel.updateNotifications(newsEmails = it)
                        },
                        onInfoAction = { viewModel.openPushSettings() },
                    )
                }
            }
        }
        viewModel.loadState()
    }

    companion object {
        fun newInstance(): NotificationsFragment = NotificationsFragment()
    }
}
