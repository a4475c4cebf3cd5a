/*
 * Runs the cashback phone code check screen. onCreate copies the arguments set by newInstance into
 * the view model, and onViewCreated connects the view model's streams to the views before it asks
 * for the user. A completed code or a tap on the countdown text starts checkout, and the countdown
 * decides when that text can be tapped. On success a dialog sends the user to the voucher or back
 * to the wallet.
 */
package app.cashback

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.R
import app.binding.PhoneCodeBinding2
import app.analytics.EventName
import app.delivery3.UserHeader as UserData
import app.util.hideKeyboard
import app.util.observeAlways
import app.util.observeNonNull
import app.util.setEnabledAndClickable
import app.dialog.MessageDialog
import ui.base.BaseFragment

class CashbackVerifyFragment :
    BaseFragment<VoucherPhoneVerificationViewModel, PhoneCodeBinding2>(
        VoucherPhoneVerificationViewModel::class.java, PhoneCodeBinding2::inflate,
        "Cashback - Validation",
        "cashback_verify"
    ) {
    companion object {
        /**
         * Both values go into the arguments bundle so they survive fragment re-creation; onCreate
         * reads them back under the same keys.
         */
        fun newInstance(partnerId: String, voucherValue: Double) =
            CashbackVerifyFragment().apply {
                arguments = bundleOf("PARTNER_ID" to partnerId, "VOUCHER_VALUE" to voucherValue)
            }
    }

    /**
     * The dialog can't be cancelled, so the user leaves through close, view voucher or back to
     * wallet, and the view model handles the last two.
     */
    private fun showValidationDialog() = with(requireContext()) {

        appSettings.track(this, EventName.CashbackCheckoutSuccess)

        MessageDialog.Builder(requireContext())
            .setCancelable(false)
            .setCloseButtonVisible()
            .setTitle(R.string.layout_cashback_validation_congratulations_title)
            .setMessage(R.string.layout_cashback_validation_congratulations_desc)
            .setPositiveButton(R.string.layout_cashback_validation_view) {
                viewModel.onShowVoucher()
            }
            .setNegativeButton(R.string.alert_error_back_to_earn) {
                viewModel.onBackToWallet()
            }
            .build().show(childFragmentManager, "")
    }

    private fun onTick(seconds: Int) {
        // The text is enabled only at zero or below: 5 shows "5" and stays disabled, while 0
        // empties the placeholder and enables it.
        val enabled = seconds <= 0
        // With no binding the tick is ignored.
        val binding = binding ?: return

        setEnabledAndClickable(binding.text, enabled)

        val template = getString(R.string.cashback_phone_validation_resend)
        val value = if (enabled) "" else seconds.toString()

        binding.text.text = template.replace("{{REMAINING_TIME}}", value)
    }

    private fun onUser(userProfile: UserData?) = withBinding {
        // A null profile leaves the title unchanged.
        userProfile ?: return@withBinding
        titleText
            .text = getString(R.string.cashback_phone_validation_title)
            .replace("{{PHONE_NUMBER}}", userProfile.telephone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments fall back to an empty string and 0.0.
            viewModel.phoneNumber = it.getString("PARTNER_ID", "")
            viewModel.amount = it.getDouble("VOUCHER_VALUE", 0.0)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.successEvent.observeNonNull(viewLifecycleOwner) { showValidationDialog() }
        viewModel.userLiveData.observeAlways(viewLifecycleOwner, this::onUser)
        viewModel.countdownSeconds.observeNonNull(viewLifecycleOwner, this::onTick)
        withBinding {
            // A completed code hides the keyboard and checks out with it, while tapping the
            // countdown text calls checkout with no code.
            phoneCode.onCodeComplete = { code ->
                hideKeyboard()
                viewModel.checkout(code)
            }
            text.setOnClickListener {
                viewModel.checkout()
            }
        }
        // The user is requested after the observers are attached and comes back through
        // userLiveData to onUser.
        viewModel.getUser()
    }
}
