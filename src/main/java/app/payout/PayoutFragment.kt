/*
 * Shows a payout screen that either sends wallet money to a bank account or donates it to an
 * association, depending on whether an association id came in the arguments. onCreate copies that
 * id into the view model, and onViewCreated then reads it to pick labels and the logged screen
 * name, and to decide whether to load the association. Wallet data reaches onWallet, which sets up
 * amount checks and the confirm dialog that calls submitAmount. A payout result opens the success
 * dialog, whose OK button reports completion to the view model.
 */
package app.payout

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.analytics.EventName
import app.binding.FragmentPayoutBinding
import app.delivery3.AssociationItem as AssociationData
import app.delivery3.WalletState as WalletAmountsData
import app.ui.support.EventGate
import app.util.formatCurrency
import app.util.getThemeColor
import app.util.hideKeyboard
import app.util.logScreenView
import app.util.observeNonNull
import com.garlenex.R
import ui.base.BaseFragment
import org.koin.android.ext.android.inject
import app.dialog.MessageDialog

class PayoutFragment : BaseFragment<PayoutAndroidViewModel, FragmentPayoutBinding>(
	PayoutAndroidViewModel::class.java,
	FragmentPayoutBinding::inflate
) {

	private val analytics: EventGate by inject()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		arguments?.let {
			// A missing key or a stored null both leave selectedId null, which selects bank
			// transfer mode everywhere below.
			viewModel.selectedId = it.getString(ARG_ASSO_ID, null)
		}
	}

	override fun onPause() {
		super.onPause()
		hideKeyboard()
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.associationLiveData.observeNonNull(viewLifecycleOwner, ::onAssociation)

		viewModel.walletLiveData.observeNonNull(viewLifecycleOwner, ::onWallet)

		viewModel.payoutLiveData.observeNonNull(viewLifecycleOwner) {
			showPayoutDialog()
		}

		withBinding {
			amountInput.requestFocus()

			// A non-null id means donation mode, so the association is fetched and later shown by
			// onAssociation.
			viewModel.selectedId?.let { id ->
				requireActivity().logScreenView("PayOut - Don", "payout_donation")
				confirmButton.setText(R.string.payout_btn_donation)
				confirmButton.backgroundTintList = ColorStateList.valueOf(requireContext().getThemeColor(zendesk.chat.R.attr.colorPrimary))
				viewModel.loadAssociation(id)
			} ?: run {
				requireActivity().logScreenView("PayOut - Virement bancaire", "payout_bank")
				// isInvisible hides the text but keeps its layout space.
				associationText.isInvisible = true
				confirmButton.text = getString(R.string.payout_btn_bank)
			}
		}

		// Runs after the observers are registered, so the loaded wallet reaches onWallet.
		viewModel.loadWallet()
	}

	/**
	 * Puts the association name between guillemets after the info label, for example label « Name
	 * ».
	 */
	fun onAssociation(association: AssociationData) = withBinding {
		associationText.text =
			getString(R.string.payout_association_info) + " \u00AB ${association.name} \u00BB"
		associationText.isVisible = true
		confirmButton.text = getString(R.string.payout_btn_donation)
	}

	fun showPayoutDialog() {
		appSettings.track(requireContext(), EventName.WalletPayout)

		// The title, message and subtitle each choose donation or bank text from selectedId; with
		// cancelable false only OK closes the dialog.
		MessageDialog.Builder(requireContext())
			.setTitle(if(viewModel.selectedId != null) R.string.payout_success_title else R.string.payout_non_donation_success_title)
			.setMessage(if(viewModel.selectedId != null) R.string.payout_success_message else R.string.payout_non_donation_success_message)
			.setSubtitle(if(viewModel.selectedId != null) R.string.payout_success_subtitle else R.string.payout_non_donation_success_subtitle)
			.setPositiveButton(R.string.button_ok) { dialog ->
				dialog.dismissAllowingStateLoss()
				viewModel.notifyPayoutFinished()

				analytics.dispatch("payout")
			}
			.setCancelable(false)
			.build()
			.show(childFragmentManager, "")
	}

	@SuppressLint("SetTextI18n")
	fun onWallet(wallet: WalletAmountsData) = withBinding {
		balanceText.text = wallet.balanceLabel

		// Stays disabled until the listener below accepts an amount.
		confirmButton.isEnabled = false
		amountInput.setAmountChangedListener {
			// Each change first clears the error, colour and button state, so a stale error never
			// outlives a corrected amount.
			errorText.isVisible = false
			balanceText.setTextColor(requireContext().getThemeColor(R.attr.colorAccent))
			confirmButton.isEnabled = false

			// With wallet.amount 20.0, an input of 0.05 gives the minimum error, 25 gives the
			// too-high error and the error colour, and 10 enables the button.
			val error = when {
				it == null -> null
				it < 0.1 -> getString(R.string.payout_error_amount_0)
				it > wallet.amount -> {
					// This local errorText shadows the errorText view only inside this branch; the
					// view is used again below.
					val errorText = if(viewModel.selectedId != null) {
						getString(R.string.payout_donation_error_amount)
					} else {
						getString(R.string.payout_non_donation_error_amount)
					}

					balanceText.setTextColor(requireContext().getThemeColor(zendesk.chat.R.attr.colorError))
					errorText
				}
				else -> null
			}

			if(error != null) {
				errorText.isVisible = true
				errorText.text = error
				confirmButton.isEnabled = false
			} else {
				confirmButton.isEnabled = true
			}
		}

		confirmButton.setOnClickListener {
			// Nothing happens when the input holds no amount.
			amountInput.amount?.let { amount ->
				var text : String = if(viewModel.selectedId == null) {
					getString(R.string.payout_non_donation_validation_dialog_message)
						.replace("{{AMOUNT}}", formatCurrency(amount, true))
				} else {
					// {{AMOUNT}} becomes the formatted amount and {{ASSOCIATION_NAME}} the loaded
					// name, or empty text if the association has not arrived.
					getString(R.string.payout_validation_dialog_message)
						.replace("{{AMOUNT}}", formatCurrency(amount, true))
						.replace("{{ASSOCIATION_NAME}}", viewModel.associationLiveData.value?.name ?: "")
				}

				MessageDialog.Builder(requireContext())
					.setTitle(R.string.payout_validation_dialog_title)
					.setMessage(text)
					.setPositiveButton(R.string.validate) {
						// The payout starts before the dialog is dismissed.
						submitAmount(amount)
						it.dismissAllowingStateLoss()
					}
					.setNegativeButton(R.string.cancel) { it.dismissAllowingStateLoss() }
					.build()
					.show(childFragmentManager, "")
			}
		}
	}

	/**
	 * selectedId is passed through, so null requests a bank payout and an id a donation.
	 */
	fun submitAmount(amount: Double) = viewModel.payout(amount, viewModel.selectedId)

	companion object {

		private const val ARG_ASSO_ID = "ASSOCIATION_ID"

		/**
		 * Return a newly created PayoutFragment.
		 * @param associationId association identifier.
		 */
		fun newInstance(associationId: String?) = PayoutFragment().apply {
			// The key is always stored, even for a null id, and onCreate reads it back.
			arguments = bundleOf(ARG_ASSO_ID to associationId)
		}
	}
}
