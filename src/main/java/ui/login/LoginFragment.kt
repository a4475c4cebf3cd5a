/*
 * Shows the login form and connects its buttons and keyboard handling to LoginAndroidViewModel.
 * The cancel button sends the email and the nameInput text to login. The submit button sends the
 * email to forgetPassword. Each Secrets value posted by the view model triggers notifyLoggedIn
 * from a lifecycleScope coroutine. A layout listener on the scroll view, added in onViewCreated
 * and removed in onPause, hides the logo while the keyboard is up.
 */
package ui.login

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import app.onboarding.ViewModelBindingFragment
import app.util.setSoftKeyboardListener
import app.util.hideKeyboard
import app.util.observeAndClear
import app.util.removeGlobalLayoutListener
import app.util.toggleVisibility
import com.garlenex.R
import com.garlenex.databinding.FragmentLoginBinding
import kotlinx.coroutines.launch

class LoginFragment : ViewModelBindingFragment<LoginAndroidViewModel, FragmentLoginBinding>(
    vmClazz = LoginAndroidViewModel::class.java,
    inflate = FragmentLoginBinding::inflate,
    title = "Connexion",
    subtitle = "login",
    themeRes = R.style.ThemeOverlay_Login
) {
    /**
     * Held so that onPause can remove the same listener instance that setSoftKeyboardListener
     * registered. It stays null until onViewCreated runs.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun onLoginClicked() {
        withBinding {
            viewModel.login(emailInput.text.toString(), nameInput.text.toString())
        }
    }

    private fun startOnLogged() = lifecycleScope.launch {
        viewModel.notifyLoggedIn()
    }

    override fun onPause() {
        super.onPause()
        withBinding {
            layoutListener?.let {
                scrollview.removeGlobalLayoutListener(it)
            }
            hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the arrival of a Secrets value matters here; its contents are not read.
        viewModel.secretsLiveData.observeAndClear(viewLifecycleOwner) {
            startOnLogged()
        }
        withBinding {
            emailInput.requestFocus()
            scrollview.fullScroll(View.FOCUS_UP)
            cancelButton.setOnClickListener {
                hideKeyboard()
                onLoginClicked()
            }
            submitButton.setOnClickListener { viewModel.forgetPassword(emailInput.text.toString()) }
            // Hide the logo while the soft keyboard is shown
            layoutListener = scrollview.setSoftKeyboardListener { isShown ->
                logo.toggleVisibility(!isShown)
            }
        }
    }

    companion object {
        fun newInstance(): LoginFragment = LoginFragment()
    }
}
