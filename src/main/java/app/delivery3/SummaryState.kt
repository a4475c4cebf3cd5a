package app.delivery3

/**
 * Sealed class representing the state of the delivery summary.
 *
 * This class provides type-safe handling of summary data states, including
 * loaded states and empty states. It also distinguishes between pending and closed
 * summaries.
 *
 * Usage example:
 *   when (summaryState) {
 *     is SummaryState.LoadedSummaryState.PendingSummaryState -> { /* Show pending */ }
 *     is SummaryState.LoadedSummaryState.ClosedSummaryState -> { /* Show closed */ }
 *     is SummaryState.EmptySummaryState -> { /* Show empty */ }
 *   }
 */
sealed class SummaryState {
	/**
	 * Summary state with loaded data (either pending or closed).
	 */
	sealed class LoadedSummaryState : SummaryState() {
		/**
		 * Summary with pending status.
		 */
		object PendingSummaryState : LoadedSummaryState()

		/**
		 * Summary with closed status.
		 */
		object ClosedSummaryState : LoadedSummaryState()
	}

	/**
	 * Empty summary state with no data.
	 */
	object EmptySummaryState : SummaryState()
}
