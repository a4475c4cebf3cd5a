/*
 * Provides the change-password screen. Each edit of the new password is validated right away,
 * which updates the hint and enables or disables the submit button. Submitting passes the three
 * trimmed fields to updateUser. When userLiveData2 emits, the screen shows a success toast and
 * then notifies the view model one second later.
 */
package app.profile.password

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentPasswordFormBinding
import com.garlenex.R
import app.util.addOnTextChangedListener
import app.util.fromHtmlCompat
import app.util.getThemeColor
import app.util.observeAndClear
import app.util.validatePassword
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.base.BaseFragment
import app.profile.password.PasswordFormAndroidViewModel as PasswordFormViewModel

class PasswordFormFragment : BaseFragment<PasswordFormViewModel, FragmentPasswordFormBinding>(
    PasswordFormViewModel::class.java,
    FragmentPasswordFormBinding::inflate,
    "Mon Profil - Changer mot de passe",
    "profile_change_password"
) {
    companion object {
        fun newInstance() = PasswordFormFragment()
    }

    private fun showUpdateSuccess() {
        Toast.makeText(requireContext(), R.string.updateInfoSuccess, Toast.LENGTH_SHORT).show()
        // Because the delay runs in lifecycleScope, the notification is cancelled if the fragment
        // is destroyed within that second.
        lifecycleScope.launch {
            delay(1000)
            viewModel.notifyUserUpdated()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission is treated as a successful update.
        viewModel.userLiveData2.observeAndClear(viewLifecycleOwner) { showUpdateSuccess() }

        withBinding {
            // If the field has no text yet, the fallback (false, "") leaves the button disabled
            // and the hint empty.
            var valid: Pair<Boolean, String> = newPasswordValue.text?.trim()?.let { password ->
                password.validatePassword(
                    requireContext(),
                    requireContext().getThemeColor(com.google.android.material.R.attr.colorSecondary)
                )
            } ?: (false to "")

            // Initial state of the hint and the submit button
            passwordHint.text = valid.second
            submitButton.isEnabled = valid.first
            // Fields are trimmed exactly as during validation, so surrounding spaces never reach
            // updateUser.
            submitButton.setOnClickListener {
                viewModel.updateUser(
                    oldPasswordValue.text.toString().trim(),
                    newPasswordValue.text.toString().trim(),
                    confirmPasswordValue.text.toString().trim()
                )
            }

            // Every text change reruns validation and overwrites valid, so the button state always
            // follows the latest input.
            newPasswordValue.addOnTextChangedListener {
                valid = it.trim().validatePassword(
                    requireContext(),
                    requireContext().getThemeColor(com.google.android.material.R.attr.colorSecondary)
                )
                submitButton.isEnabled = valid.first
                passwordHint.text = fromHtmlCompat(valid.second)
            }
        }
    }
}
