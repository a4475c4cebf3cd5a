/*
 * Hosts the onboarding screens, getting its OnboardingCoordinator from Koin with itself as the
 * parameter. Once the view exists, it inflates a progress indicator attached to the footer.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ui.base.BaseFeatureFragment
import app.binding.ProgressBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.util.toggleVisibility

class OnboardingHostFragment :
    BaseFeatureFragment<OnboardingCoordinator, AuthStep>() {

    override val coordinator: OnboardingCoordinator by inject { parametersOf(this) }

    var progressBinding: ProgressBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When binding is null, progressBinding stays null, so setProgress later does nothing and
        // returns null.
        val hostBinding = binding ?: return
        progressBinding = ProgressBinding.inflate(LayoutInflater.from(requireContext()), hostBinding.footerLayout, true)
    }

    /**
     * maxProgress is applied as the current progress value, with animation requested.
     */
    fun setProgress(maxProgress: Int, visible: Boolean) = progressBinding?.apply {
        progressIndicator.toggleVisibility(visible)
        progressIndicator.setProgressCompat(maxProgress, true)
    }
}
