/*
 * Name-entry registration screen. newInstance packs the email, password, newsletter flag and
 * optional invitation code into the fragment's arguments, and onCreate copies them into the view
 * model. The button sends both trimmed name fields to the view model, which validates them and
 * moves on. onViewCreated filters characters in both fields and registers a keyboard listener that
 * toggles the image; onPause removes that listener and hides the keyboard.
 */
package registration

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.onboarding.ViewModelBindingFragment
import app.util.setSoftKeyboardListener
import app.util.hideKeyboard
import app.util.removeGlobalLayoutListener
import app.util.setUnauthorizedCharacterFilter
import app.util.toggleVisibility
import app.binding.ScrollFormBinding

class RegisterNameFragment : ViewModelBindingFragment<RegisterNameViewModel, ScrollFormBinding>(
	vmClazz = RegisterNameViewModel::class.java,
	inflate = ScrollFormBinding::inflate,
	title = "Inscription - Nom et prénom",
	subtitle = "register_step_name",
	themeRes = 2132017880
) {

	companion object {
		fun newInstance(
			email: String,
			password: String,
			subscribeNewsletter: Boolean,
			invitationCode: String?
		): RegisterNameFragment {
			val fragment = RegisterNameFragment()
			fragment.arguments = Bundle().apply {
				putString("USER_MAIL_EXTRA", email)
				putString("USER_PASSWORD_EXTRA", password)
				putBoolean("SUBSCRIBE_NEWSLETTER", subscribeNewsletter)
				// The key is written only for a non-null code, so getString in onCreate yields
				// null when no code was given.
				invitationCode?.let { putString("INVITATION_CODE", it) }
			}
			return fragment
		}
	}

	private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

	fun submitName() {
		// After the view is destroyed binding is null and a tap does nothing.
		val binding = binding ?: return
		// input is the first name and secondInput the last name; trimming makes whitespace-only
		// entries empty, so the view model rejects them.
		viewModel.submit(binding.input.text.toString().trim(), binding.secondInput.text.toString().trim())
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A fragment built without newInstance has no arguments and keeps the view model's
		// defaults: empty strings, false and null.
		arguments?.let { args ->
			viewModel.setEmail(args.getString("USER_MAIL_EXTRA", ""))
			viewModel.setPassword(args.getString("USER_PASSWORD_EXTRA", ""))
			viewModel.setSubscribeNewsletter(args.getBoolean("SUBSCRIBE_NEWSLETTER", false))
			viewModel.setInvitationCode(args.getString("INVITATION_CODE"))
		}
	}

	override fun onPause() {
		super.onPause()
		val binding = binding ?: return

		// Removes the listener stored in onViewCreated so it stops toggling the image while the
		// fragment is paused.
		layoutListener?.let {
			binding.scroll.removeGlobalLayoutListener(it)
		}
		hideKeyboard()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		withBinding {
			button.setOnClickListener { submitName() }
			// Both name fields get the same set of blocked characters.
			input.setUnauthorizedCharacterFilter("^!#$%*=<>;{}\"/?\u00bf\u00a1[]()|~`\\")
			secondInput.setUnauthorizedCharacterFilter("^!#$%*=<>;{}\"/?\u00bf\u00a1[]()|~`\\")

			// Hide the picture while the soft keyboard is shown
			layoutListener = scroll.setSoftKeyboardListener {
				image.toggleVisibility(!it)
			}
		}

	}
}
