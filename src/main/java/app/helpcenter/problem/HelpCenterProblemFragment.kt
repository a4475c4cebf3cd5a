/*
 * Shows one help-center problem screen in Compose and sends its user events to the view model.
 * newInstance packs the problem id and an optional delivery into the arguments, and onCreate
 * copies them into the view model. This happens before onViewCreated calls loadProblem, so the
 * view model already holds them. The screen redraws from the view model's uiState, and each
 * contact action is tracked as an analytics event before the view model handles it. Every onResume
 * logs a screen view named from the problem id.
 */
package app.helpcenter.problem

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.analytics.EventName
import app.binding.ComposeBinding
import app.problem.ProblemAction
import app.problem.SelectedDelivery
import app.util.logScreenView
import ui.base.BaseFragment

class HelpCenterProblemFragment : BaseFragment<HelpCenterProblemViewModel, ComposeBinding>(
    HelpCenterProblemViewModel::class.java,
    ComposeBinding::inflate,
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null; showHelpDialog then reports the problem as
        // unknown.
        viewModel.problemId = arguments?.getString(PROBLEM_ID_ARG)
        viewModel.fallbackContact = arguments?.getParcelableCompat<SelectedDelivery>(PREVIOUSLY_SELECTED_DELIVERY_ARG)
    }

    override fun onResume() {
        super.onResume()
        showHelpDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.apply {
            // The composition is tied to the fragment's view lifecycle, so it is released when the
            // view is destroyed even if the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenOffer = viewModel.uiState.collectAsState().value
                HelpCenterProblemScreen(
                    screenOffer,
                    { viewModel.selectDelivery(it) },
                    { viewModel.openSubProblem(it) },
                    { viewModel.openArticle(it) },
                    {
                        // Each of the five action kinds maps to one event, and tracking happens
                        // before handleAction runs.
                        val event = when (it) {
                            is ProblemAction.ClientPhoneAction -> EventName.HcCallClient
                            is ProblemAction.DrivePhoneAction -> EventName.HcCallDrive
                            is ProblemAction.SupportPhoneAction -> EventName.HcCallSupport
                            is ProblemAction.UnspecifiedAction -> EventName.HcChatSupport
                            is ProblemAction.PendingAction -> EventName.HcFormSupport
                        }
                        appSettings.track(requireContext(), event)
                        viewModel.handleAction(it)
                    },
                )
            }
        }

        // This runs every time the view is created, so a recreated view reloads the problem.
        viewModel.loadProblem()
    }

    /**
     * Envoie le tracking en fonction des paramètres du fragment
     */
    fun showHelpDialog() {
        val problemId = viewModel.problemId
        // Takes the first run of digits joined by underscores, e.g. "issue_12_3x" gives "12_3"; a
        // null id or one without digits gives null.
        val transformedProblemId = Regex("\\d+(?:_\\d+)*").find(problemId ?: "")?.value

        val screenName = "Centre d’aide - Problème ${transformedProblemId ?: "Unknown"}"
        val contentId = "help_center_problem_${transformedProblemId ?: "unknown"}"

        run {
            requireActivity().logScreenView(
                screenName,
                contentId,
            )
        }
    }

    companion object {
        private const val PROBLEM_ID_ARG = "PROBLEM_ID"
        private const val PREVIOUSLY_SELECTED_DELIVERY_ARG = "PREVIOUSLY_SELECTED_DELIVERY"

        fun newInstance(problemId: String, previousDelivery: SelectedDelivery?) =
            HelpCenterProblemFragment().apply {
                // A null delivery is stored as a null entry, which getParcelableCompat reads back
                // as null.
                arguments = bundleOf(
                    PROBLEM_ID_ARG to problemId,
                    PREVIOUSLY_SELECTED_DELIVERY_ARG to previousDelivery,
                )
            }
    }
}

// Typed parcelable lookup that uses the class-based API from Android 13 on
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        // The safe cast returns null instead of throwing when the stored value is of another type.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
