/*
 * Carries sign-up data gathered in earlier steps into BirthdateViewModel and submits the picked
 * date. newInstance packs the values into the fragment's arguments under string keys, and onCreate
 * copies them into the view model. The button then sends the formatted picker date to submit. The
 * keys written in newInstance and read in onCreate must stay identical.
 */
package signup

import android.os.Bundle
import android.view.View
import app.binding.DatePickerBinding
import app.onboarding.ViewModelBindingFragment
import app.onboarding.birthdate.BirthdateViewModel
import app.util.formatDate
import app.util.getDate

/**
 * Sign-up step between the name and the delivery country: the user picks a birthdate.
 */
class SignUpFragment : ViewModelBindingFragment<BirthdateViewModel, DatePickerBinding>(
	vmClazz = BirthdateViewModel::class.java,
	inflate = DatePickerBinding::inflate,
	title = "Inscription - Date de naissance",
	subtitle = "register_step_birthdate",
	themeRes = 2132017880
) {

	companion object {
		fun newInstance(
			email: String,
			password: String,
			subscribeNewsletter: Boolean,
			invitationCode: String?,
			firstName: String,
			lastName: String
		): SignUpFragment {
			val fragment = SignUpFragment()
			fragment.arguments = Bundle().apply {
				putString("USER_MAIL_EXTRA", email)
				putString("USER_PASSWORD_EXTRA", password)
				putBoolean("SUBSCRIBE_NEWSLETTER", subscribeNewsletter)
				// A null invitation code is simply left out. onCreate's getString without a
				// default then reads it back as null.
				invitationCode?.let { putString("INVITATION_CODE", it) }
				putString("USER_FIRST_NAME_EXTRA", firstName)
				putString("USER_LAST_NAME_EXTRA", lastName)
			}
			return fragment
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let { args ->
			viewModel.email = args.getString("USER_MAIL_EXTRA", "")
			viewModel.password = args.getString("USER_PASSWORD_EXTRA", "")
			viewModel.subscribeNewsletter = args.getBoolean("SUBSCRIBE_NEWSLETTER", false)
			viewModel.invitationCode = args.getString("INVITATION_CODE")
			viewModel.firstName = args.getString("USER_FIRST_NAME_EXTRA", "")
			viewModel.lastName = args.getString("USER_LAST_NAME_EXTRA", "")
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		withBinding {
			// The date is read from the picker when the button is clicked, not when the view is
			// created.
			button.setOnClickListener { viewModel.submit(formatDate(picker.getDate())) }
		}
	}
}
