/*
 * The screen is Loading until loadProblem publishes a Data state.
 */
package app.helpcenter.problem

import app.problem.ProblemUiState

sealed class ProblemState {

    data object Loading : ProblemState()

    data class Data(val problem: ProblemUiState) : ProblemState()
}
