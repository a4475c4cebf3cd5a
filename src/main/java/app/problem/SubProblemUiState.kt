/*
 * Holds one sub-problem's id and title for display.
 */
package app.problem

data class SubProblemUiState(
  val id: String,
  val title: String,
)
