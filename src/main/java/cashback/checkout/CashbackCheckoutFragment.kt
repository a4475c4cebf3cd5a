/*
 * Shows the checkout summary for one cashback partner and voucher and lets the user confirm the
 * purchase. `newInstance` puts both objects in the arguments, and `onCreate` hands them to the
 * view model before `onViewCreated` reads them to fill the views. Every user action goes to the
 * view model, and results come back through three LiveData observers. Ticking the terms box posts
 * a value that is then written back to the box and to the validate button. A finished checkout
 * shows a success dialog, and a handled error logs an analytics event.
 */
package cashback.checkout

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.analytics.EventName
import app.util.addUnderline
import app.util.applyShapeBackground
import app.util.formatCurrency
import app.util.formatPercent
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.withAlpha
import app.partner.PartnerLogoBinder
import fenvetia.FenveTiaSheet
import com.garlenex.R
import app.binding.CheckBoxRowBinding
import com.garlenex.model.models.wallet.CashbackPartner
import com.garlenex.model.models.wallet.CashbackVoucher
import ui.base.BaseFragment
import app.dialog.MessageDialog

class CashbackCheckoutFragment :
        BaseFragment<CashbackCheckoutViewModel, CheckBoxRowBinding>(
        vmClazz = CashbackCheckoutViewModel::class.java,
        inflate = CheckBoxRowBinding::inflate,
        analyticsScreen = "Cashback - Récapitulatif",
        analyticsId = "cashback_checkout") {
    companion object {
        private const val PARTNER = "PARTNER"
        private const val VOUCHER = "VOUCHER"
        /**
         * Both objects travel as Parcelables under the `PARTNER` and `VOUCHER` keys, which
         * `onCreate` reads back.
         */
        fun newInstance(partner: CashbackPartner,voucher: CashbackVoucher): CashbackCheckoutFragment {
            val fragment = CashbackCheckoutFragment()
            val args = bundleOf(PARTNER to partner, VOUCHER to voucher)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed `getParcelable` overload. Older versions read an untyped
        // Parcelable and safe-cast it. In both cases a missing or wrong-typed argument makes
        // `onCreate` return before that object reaches the view model.
        val partner: CashbackPartner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(PARTNER,CashbackPartner::class.java) ?: return
        } else {
            arguments?.getParcelable<Parcelable>(PARTNER) as? CashbackPartner ?: return
        }
        viewModel.setPartner(partner)
        val voucher: CashbackVoucher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(VOUCHER,CashbackVoucher::class.java) ?: return
        } else {
            arguments?.getParcelable<Parcelable>(VOUCHER) as? CashbackVoucher ?: return
        }
        viewModel.setVoucher(voucher)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value comes from `setTermsChecked`. Writing it back keeps the check box and the
        // validate button in step, so the button is enabled only while the terms are accepted.
        // Setting a check box to the state it already has does not fire its change listener, so
        // this round trip does not loop.
        viewModel.getTermsCheckedLiveData().observeNonNull(viewLifecycleOwner) {
            onTermsCheckedLiveData(it)
        }
        // The view model posts this only after a checkout returned a voucher.
        viewModel.getCheckoutDoneLiveData().observeNonNull(viewLifecycleOwner) {
            showConfirmationDialog()
        }
        // The view model posts a new object here from `onErrorHandled`, so this observer fires
        // once for each handled checkout error.
        viewModel.getRefreshLiveData().observeAndClear(viewLifecycleOwner) {
            logDismissed()
        }

        withBinding {
            checkBox.setOnCheckedChangeListener { _, b ->
                viewModel.setTermsChecked(b)
            }
            primaryText.setOnClickListener {
                viewModel.onShowTermsClicked()
            }
            primaryText.addUnderline()
            actionButton.setOnClickListener {
                viewModel.onValidateClicked()
            }

            // The row background is the primary colour at 10% alpha.
            row.applyShapeBackground(color = ContextCompat.getColor(requireContext(),R.color.primary).withAlpha(0.1F))
            // Every value bound below comes from the partner and voucher set in `onCreate`, so
            // this block depends on `onCreate` having set them.
            PartnerLogoBinder.bind(icon, text1, viewModel.partnerData.imageUrl, viewModel.partnerData.name)

            text5.text = viewModel.getVoucherData().valueText
            text4.text = formatCurrency(viewModel.getVoucherData().value, true)

            // The subtitle string holds the `{{DISCOUNT}}` placeholder, which is replaced by the
            // partner's discount formatted as a percentage.
            tertiaryText.text = requireContext().getString(R.string.cashback_checkout_subtitle)
                    .replace("{{DISCOUNT}}",formatPercent(viewModel.partnerData.discount))

            secondaryText.text = formatCurrency(viewModel.getVoucherData().remaining, true)

            text3.text = formatCurrency(viewModel.getVoucherData().amount, true)

        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one of its two buttons. "See voucher"
     * does nothing in the view model unless a created voucher id was stored, and the other button
     * goes back to the wallet.
     */
    private fun showConfirmationDialog(){
        appSettings.track(requireContext(), EventName.CashbackCheckoutSuccess)
        MessageDialog.Builder(requireContext())
            .setCancelable(false)
                .setDefaults()
                .setTitle(R.string.msg_success_title)
                .setMessage(R.string.cashback_checkout_success)
                .setPositiveButton(R.string.cashback_checkout_see_voucher) {
                    viewModel.onShowVoucherClicked()
                }
                .setNegativeButton(R.string.failure_close_button) {
                    viewModel.onBackToWalletClicked()
                }
                .build()
                .show(childFragmentManager,"")
    }

    private fun logDismissed(){
        appSettings.track(requireContext(), EventName.CashbackCheckoutError)
    }

    private fun onTermsCheckedLiveData(checked:Boolean){
        withBinding {
            checkBox.isChecked = checked
            actionButton.isEnabled = checked
        }
    }

    fun showInfoSheet(){
        (FenveTiaSheet.newInstance(false)).show(childFragmentManager,null)
    }
}
