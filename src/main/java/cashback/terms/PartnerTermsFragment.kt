/*
 * Shows the cashback terms of one partner as an expandable list. newInstance puts the partner id
 * into the arguments, onCreate copies it into the view model, and onViewCreated sets up the list
 * and its observer before starting the load. Each list the view model publishes is handed to
 * termsAdapter, which replaces all rows.
 */
package cashback.terms

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding2
import app.delivery3.FaqEntry
import app.util.observeNonNull
import ui.base.BaseFragment

internal class PartnerTermsFragment :
    BaseFragment<PartnerTermsViewModel, RecyclerBinding2>(
        PartnerTermsViewModel::class.java, RecyclerBinding2::inflate,
        "Cashback - Conditions d’utilisation",
        "cashback_partner_terms"
    ) {

    lateinit var termsAdapter: TermsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives an empty partner id, and that empty id is still used by the
            // terms request.
            viewModel.partnerId = it.getString(PARTNER_ID, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This observer is tied to the view lifecycle, so it stops when the view is destroyed.
        // onTerms relies on termsAdapter, which is assigned in the next block before loadFaqItems
        // runs.
        viewModel.termsLiveData.observeNonNull(viewLifecycleOwner, ::onTerms)
        withBinding {
            list.layoutManager = LinearLayoutManager(context)
            termsAdapter = TermsAdapter().also {
                list.adapter = it
            }
        }
        viewModel.loadFaqItems()
    }

    private fun onTerms(items: List<FaqEntry>) = withBinding {
        termsAdapter.updateItems(items)
    }

    companion object {
        private const val PARTNER_ID = "PARTNER_ID"

        fun newInstance(partnerId: String) = PartnerTermsFragment().apply {
            arguments = bundleOf(PARTNER_ID to partnerId)
        }
    }
}
