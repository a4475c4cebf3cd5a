/*
 * Shows the help center home as a Compose screen inside a fragment and routes its clicks to the
 * view model. A chat flag given to newInstance travels in the arguments bundle and is copied to
 * the view model in onCreate. onResume then asks the view model to load data, and the screen
 * recomposes from each value its uiState flow emits.
 */
package ui.helpCenter.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import app.analytics.EventName
import app.binding.ComposeBinding
import ui.base.BaseFragment
import androidx.compose.ui.platform.ViewCompositionStrategy

class HelpCenterHomeFragment : BaseFragment<HelpCenterHomeViewModel, ComposeBinding>(
    vmClazz = HelpCenterHomeViewModel::class.java,
    inflate = ComposeBinding::inflate,
    analyticsScreen = "Centre d’aide - Accueil",
    analyticsId = "help_center_home",
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both fall back to false.
        viewModel.chatPending = arguments?.getBoolean(KEY_SHOW_CHAT) ?: false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads its data.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.root?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to this fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HelpCenterHomeScreen(
                    uiState = viewModel.uiState.collectAsState().value,
                    onProblemClick = viewModel::onProblemClicked,
                    onFaqClick = {
                        appSettings.track(requireContext(), EventName.HcOpenFaq)
                        viewModel.onFaqClicked()
                    },
                    onChatClick = {
                        appSettings.track(requireContext(), EventName.HcChatSupport)
                        viewModel.onChatClicked()
                    }
                )
            }
        }
    }

    companion object HelpCenterHomeFactory {
        fun newInstance(show: Boolean) = HelpCenterHomeFragment().apply {
            arguments = bundleOf(KEY_SHOW_CHAT to show)
        }
    }
}

private const val KEY_SHOW_CHAT = "SHOW_CHAT"
