/*
 * Shows the cashback vouchers of one partner and lets the user pick one. newInstance stores the
 * partner in the fragment arguments, and onCreate passes it to the view model. onViewCreated
 * subscribes to the voucher data, the partner data and the refresh event, sets up the list and
 * buttons, and only then calls loadVouchersListData. Voucher data either fills the list or swaps
 * in the empty body, and it also sets whether confirm is enabled. Taps on rows, the empty text and
 * both buttons are forwarded to the view model.
 */
package app.cashback.vouchers

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ScrollableContentBinding
import fenvetia.FenveTiaSheet
import app.util.addGridSpacing
import app.util.addUnderline
import app.util.applyShapeBackground
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.toggleVisibility
import app.util.withAlpha
import app.delivery3.CashbackPartnerItem as CashbackPartnerData
import com.garlenex.R
import com.garlenex.model.models.wallet.CashbackPartner
import ui.base.BaseFragment
import app.partner.PartnerLogoBinder

class CashbackVouchersFragment :
    BaseFragment<VouchersListViewModel, ScrollableContentBinding>(
        VouchersListViewModel::class.java,
        ScrollableContentBinding::inflate,
        "Cashback - Liste des bons d\u2019achat",
        "cashback_vouchers"
    ) {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and onVouchersListData reads it.
     */
    lateinit var vouchersListAdapter: VoucherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, or PARTNER is absent or not a CashbackPartner, onCreate
        // returns early and no partner is selected.
        val cashbackPartner =
            arguments?.let {
                // From API 33 the typed overload is used; older versions read an untyped
                // Parcelable and use a safe cast, so a wrong type gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("PARTNER", CashbackPartner::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getParcelable<Parcelable>("PARTNER") as? CashbackPartner
                } ?: return
            } ?: return
        viewModel.selectPartner(cashbackPartner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers
        viewModel.data.observeNonNull(viewLifecycleOwner, ::onVouchersListData)
        viewModel.selectedPartnerLiveData.observeNonNull(viewLifecycleOwner, ::onPartnerData)
        viewModel.refreshEvent.observeAndClear(viewLifecycleOwner) { showEmptyState() }

        withBinding {
            // setup du recyclerview
            items.layoutManager = LinearLayoutManager(context)
            items.addGridSpacing(resources.getDimensionPixelSize(R.dimen.margin_normal))
            // Each row tap is passed directly to viewModel.selectVoucher.
            vouchersListAdapter = VoucherAdapter(viewModel::selectVoucher)
            items.adapter = vouchersListAdapter
            emptyText.setOnClickListener {
                viewModel.onShowTermsClicked()
            }
            emptyText.addUnderline()
            // Buttons
            confirmButton.setOnClickListener {
                viewModel.onVoucherClicked()
            }
            header.applyShapeBackground(
                color = ContextCompat.getColor(requireContext(), R.color.colorAccent).withAlpha(0.1f)
            )
            cancelButton.setOnClickListener { viewModel.onBackClicked() }
        }

        viewModel.loadVouchersListData()
    }

    /**
     * Gives the same layout as an empty voucher list: body shown, contentGroup hidden.
     */
    private fun showEmptyState() = withBinding {
        body.toggleVisibility(true)
        contentGroup.toggleVisibility(false)
    }

    private fun onPartnerData(partner: CashbackPartnerData) = withBinding {
        PartnerLogoBinder.bind(logo, messageText, partner.imageUrl, partner.name)
        titleText.text = partner.description
        titleText.toggleVisibility(true)
    }

    private fun onVouchersListData(walletData: VouchersListViewModel.Data) = withBinding {
        @Suppress("SetTextI18n")
        footerText.text = walletData.walletAmounts.amountText
        footerText.toggleVisibility(true)

        if (walletData.voucherWrappers.isEmpty()) {
            body.toggleVisibility(true)
            contentGroup.toggleVisibility(false)
        } else {
            val items =
                walletData.voucherWrappers.map {
                    // The wrapper's available becomes enabled, and selected becomes checked.
                    VoucherAdapter.Item(
                        voucher = it.voucher,
                        enabled = it.available,
                        checked = it.selected
                    )
                }
            vouchersListAdapter.submitItems(items)

            body.toggleVisibility(false)
            contentGroup.toggleVisibility(true)
        }

        // Confirm is enabled only when at least one wrapper is selected; for an empty list, any
        // returns false, so it stays disabled.
        confirmButton.isEnabled = walletData.voucherWrappers.any { it.selected }
    }

    fun showInfoDialog() {
        // Shows the sheet through childFragmentManager with a null tag.
        FenveTiaSheet.newInstance(false).show(childFragmentManager, null)
    }

    companion object Factory {

        fun newInstance(partner: CashbackPartner): CashbackVouchersFragment =
            CashbackVouchersFragment().apply {
                // The key must match the "PARTNER" key that onCreate reads.
                arguments = bundleOf("PARTNER" to partner)
            }
    }
}
