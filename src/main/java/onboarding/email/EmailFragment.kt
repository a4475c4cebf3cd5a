/*
 * Shows an e-mail form with a checkbox and two buttons, and passes the trimmed text, the checkbox
 * state and which button was tapped to EmailViewModel.checkEmail. A soft-keyboard listener set up
 * in onViewCreated hides the image while the keyboard is up. The listener is kept in a field so
 * that onPause can detach it from scrollContent before hiding the keyboard.
 */
package onboarding.email

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.onboarding.ViewModelBindingFragment
import app.util.setSoftKeyboardListener
import app.util.hideKeyboard
import app.util.removeGlobalLayoutListener
import app.util.toggleVisibility
import com.garlenex.R
import app.binding.CheckBoxFormBinding

class EmailFragment :
    ViewModelBindingFragment<EmailViewModel, CheckBoxFormBinding>(
        EmailViewModel::class.java,
        CheckBoxFormBinding::inflate,
        "Inscription - Email",
        "register_step_email",
        R.style.FormStyle
    ) {

    /**
     * Holds the instance returned by setSoftKeyboardListener so onPause removes that same
     * listener; it stays null until onViewCreated runs.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onPause() {
        super.onPause()
        // With no binding this returns early, so hideKeyboard is skipped as well as the listener
        // removal.
        val binding = binding ?: return
        layoutListener?.let {
            binding.scrollContent.removeGlobalLayoutListener(it)
        }
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // secondButton sends false and button sends true as linked, which the view model uses
            // to choose between navigate and navigateWithInvitation.
            secondButton.setOnClickListener { submit(false) }
            button.setOnClickListener { submit(true) }
            // Hide the e-mail icon while the soft keyboard is shown
            layoutListener = scrollContent.setSoftKeyboardListener { show ->
                image.toggleVisibility(!show)
            }
        }
    }

    private fun submit(linked: Boolean) {
        val binding = binding ?: return
        viewModel.checkEmail(binding.text.text.toString().trim(), binding.checkBox.isChecked, linked)
    }

    companion object {
        fun newInstance() = EmailFragment()
    }
}
