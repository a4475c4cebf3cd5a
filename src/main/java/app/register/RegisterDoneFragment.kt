/*
 * Shows the registration success step, a layout with one action button, and forwards a tap on that
 * button to StepCoordinator.proceed.
 */
package app.register

import android.os.Bundle
import android.view.View
import app.onboarding.ViewModelBindingFragment
import app.binding.ButtonGuidelineBinding

class RegisterDoneFragment :
    ViewModelBindingFragment<StepCoordinator, ButtonGuidelineBinding>(
        vmClazz = StepCoordinator::class.java,
        inflate = ButtonGuidelineBinding::inflate,
        title = "Inscription - Réussie",
        subtitle = "register_step_success"
    ) {

    companion object {
        fun create() = RegisterDoneFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // With a null binding or button no listener is set and the tap does nothing.
            actionButton?.setOnClickListener { viewModel.proceed() }
        }
    }

}
