/*
 * Base fragment for onboarding screens. On each resume, it reads the AuthStep at the top of the
 * host's back stack and passes that step's header progress and cancel flag to the parent
 * OnboardingHostFragment.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util.peekOrNull
import ui.base.BaseAndroidViewModel
import ui.base.BaseFragment

/**
 * A visual fragment container for the onboarding process.
 */
abstract class ViewModelBindingFragment<VM: BaseAndroidViewModel, VB: ViewBinding>(
        vmClazz: Class<VM>, inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB, title: String? = null,
        subtitle: String? = null,
        // default theme style resource
        themeRes: Int = 2132017879) : BaseFragment<VM, VB>(vmClazz, inflate, title,
        subtitle, themeRes) {

    override fun onResume() {
        super.onResume()
        // If either cast fails, the method returns quietly, so a fragment outside an onboarding
        // host skips the progress update.
        val next = hostState.backStack.peekOrNull() as? AuthStep ?: return
        val progressFragment = parentFragment as? OnboardingHostFragment ?: return
        progressFragment.setProgress(next.headerProgress, next.allowCancel)
    }
}
