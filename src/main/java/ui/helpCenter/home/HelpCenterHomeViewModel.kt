/*
 * Drives the help center home screen by holding its UI state in a state flow. loadData turns the
 * repository's problems into titled sub-problem items and records whether chat is running. The
 * click handlers pass the current login status to navigation callbacks. A collector started at
 * construction watches the state, so a chat request flagged through chatPending opens once loaded
 * data reports chat as available.
 */
package ui.helpCenter.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.fentebex.problemTitle
import app.problem.SubProblemUiState
import app.repository.AppRepository
import app.repository.HelpCenterRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.base.BaseAndroidViewModel

class HelpCenterHomeViewModel(
    private val application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val helpCenterRepository: HelpCenterRepository,
    onLogout: () -> Unit,
    private val onShowProblem: (isLoggedIn: Boolean, problemId: String) -> Unit,
    private val onShowFaq: (isLoggedIn: Boolean) -> Unit,
    val onShowChat: (isLoggedIn: Boolean) -> Unit,
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
) {

    /**
     * Starts as Loading, and only loadData replaces it, each time with a whole new Data value.
     */
    private val _uiState = MutableStateFlow<HelpCenterHomeUiState>(HelpCenterHomeUiState.Loading)
    val uiState: StateFlow<HelpCenterHomeUiState> = _uiState

    // When set, the chat is opened as soon as it becomes available.
    var chatPending = false

    /**
     * Emits false while the state is Loading, and true only once loaded Data reports chat as
     * available.
     */
    private var chatEnabled = uiState.map { state ->
        state is HelpCenterHomeUiState.Data && state.isChatAvailable
    }

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime but only reacts when chatEnabled emits, so
            // chatPending must be set before the Data that enables chat arrives.
            chatEnabled.collect { chatFlag ->
                if (chatFlag && chatPending) {
                    // Cleared before the callback so a later emission cannot open the chat a
                    // second time.
                    chatPending = false
                    onShowChat(isLoggedIn())
                }
            }
        }
    }

    fun loadData() {
        jobify(jobName = "LOAD_DATA", showLoading = false) {
            val subProblems = helpCenterRepository
                .loadProblems()
                .map { problem ->
                    SubProblemUiState(
                        id = problem.id,
                        title = problem.problemTitle(application)
                    )
                }
            // Checked after the problem list loads. If either call fails, the state does not
            // become Data, and a pending chat stays unopened.
            val chatState = helpCenterRepository.isChatRunning()
            // For example, Data with isChatAvailable true while chatPending is true makes the
            // collector clear the flag and call onShowChat.
            _uiState.value = HelpCenterHomeUiState.Data(
                problems = subProblems,
                isChatAvailable = chatState
            )
        }
    }

    /**
     * Opens chat directly without checking isChatAvailable.
     */
    fun onChatClicked() {
        onShowChat(isLoggedIn())
    }

    fun onFaqClicked() {
        onShowFaq(isLoggedIn())
    }

    fun onProblemClicked(subProblemUiState: SubProblemUiState) {
        // Only the sub-problem's id is passed on; its title is not.
        onShowProblem(isLoggedIn(), subProblemUiState.id)
    }

    companion object
}
