package app.delivery3

import android.view.View
import androidx.annotation.StringRes

/**
 * Information about a tutorial/onboarding step.
 *
 * Represents a step in an onboarding flow with title, description, and target UI element.
 *
 * @property title String resource ID for the step title
 * @property description String resource ID for the step description
 * @property target The View to highlight for this step
 *
 * @see View
 */
data class StepInfo(
	@param:StringRes val title: Int,
	@param:StringRes val description: Int,
	val target: View,
)
