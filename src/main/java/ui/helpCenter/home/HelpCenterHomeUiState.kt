/*
 * Models the home screen as either loading, or loaded with problem entries and whether chat is
 * offered.
 */
package ui.helpCenter.home

import app.problem.SubProblemUiState

sealed class HelpCenterHomeUiState {
    data object Loading : HelpCenterHomeUiState()
    data class Data(
        val problems: List<SubProblemUiState>,
        val isChatAvailable: Boolean
    ) : HelpCenterHomeUiState()
}
