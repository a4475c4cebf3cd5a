/*
 * Shows the cashback partner list, and swaps to the empty container when the view model reports an
 * empty list or a handled error. onViewCreated ties both LiveData observers to the view lifecycle,
 * sets up the list and its adapter, and then asks the view model to load partners. Results come
 * back through onPartners. Row taps and the action button are passed to the view model, which owns
 * navigation.
 */
package cashback.partners

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import fenvetia.FenveTiaSheet
import com.garlenex.R
import app.binding.ListWithButtonBinding
import app.util.addGridSpacing
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.toggleVisibility
import app.delivery3.CashbackPartnerItem as CashbackPartnerData

internal class CashbackPartnersFragment :
    BaseFragment<PartnersListAndroidViewModel, ListWithButtonBinding>(
        PartnersListAndroidViewModel::class.java,
        ListWithButtonBinding::inflate,
        "Cashback - Liste enseignes",
        "cashback_partners"
    ) {

    /**
     * Assigned in onViewCreated before loading starts, and onPartners relies on it. Observers tied
     * to viewLifecycleOwner only receive values once the view is started, which comes after this
     * assignment.
     */
    lateinit var partnersListAdapter: PartnersAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.partners.observeNonNull(viewLifecycleOwner, ::onPartners)
        viewModel.emptyEvent.observeAndClear(viewLifecycleOwner) {
            showEmpty()
        }
        withBinding {
            with(list) {
                layoutManager = LinearLayoutManager(this@CashbackPartnersFragment.context)
                addGridSpacing(this@CashbackPartnersFragment.resources.getDimensionPixelSize(R.dimen.margin_small))
                partnersListAdapter = PartnersAdapter(viewModel::partnerClicked)
                adapter = partnersListAdapter
            }
            actionButton.setOnClickListener { viewModel.goBack() }
        }
        // Loading starts last, so the observers and the adapter are ready for the result.
        viewModel.getPartners()
    }

    private fun showEmpty() {
        withBinding {
            container.toggleVisibility(true)
            list.toggleVisibility(false)
        }
    }

    /**
     * An empty list shows the same container as showEmpty. Only a non-empty list is handed to the
     * adapter.
     */
    private fun onPartners(partners: List<CashbackPartnerData>) {
        withBinding {
            if (partners.isEmpty()) {
                container.toggleVisibility(true)
                list.toggleVisibility(false)
            } else {
                container.toggleVisibility(false)
                list.toggleVisibility(true)
                partnersListAdapter.submitItems(partners)
            }
        }
    }

    fun showInfoSheet() {
        val bottomSheet = FenveTiaSheet.newInstance(navigateToPartnersList = false)
        bottomSheet.show(childFragmentManager, null)
    }

    companion object {
        fun newInstance() = CashbackPartnersFragment()
    }
}
