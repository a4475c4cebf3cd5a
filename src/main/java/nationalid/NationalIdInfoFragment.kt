/*
 * Fills a two-label screen about a national ID from the shared view model's account-status data.
 * Once the view exists it observes that data. On each emission it logs a screen view tagged with
 * the header's deliveryCountry. It then sets the title and first label from resource ids and shows
 * the summary's number formatted through MaskFormatter.
 */
package nationalid

import android.os.Bundle
import android.view.View
import app.binding.TwoLabelItemBinding
import app.delivery3.DocumentsUiState as AccountStatusData
import app.dialog.MaskFormatter
import app.util.logScreenView
import app.util.observeNonNull
import ui.base.BaseFragment

class NationalIdInfoFragment :
    BaseFragment<NationalIdViewModel, TwoLabelItemBinding>(
        vmClazz = NationalIdViewModel::class.java,
        inflate = TwoLabelItemBinding::inflate
    ) {
    companion object {
        fun createFragment() = NationalIdInfoFragment()
    }

    private fun onAccountStatus(appDocument: AccountStatusData) {
        withBinding {
            val address = appDocument.summary.nationalIdNumber
            val mask = getString(appDocument.tutorial.marginRes)
            val category = appDocument.header.deliveryCountry

            // Both names embed category, so each deliveryCountry value logs as its own screen, and
            // the log repeats on every emission.
            requireActivity().logScreenView(
                screenName = "Mes documents - National ID $category - Infos",
                openScreen = "infos_national_id_$category"
            )
            setTitleRes(appDocument.tutorial.backgroundRes)
            firstText.setText(appDocument.tutorial.elevationRes)
            // The mask text comes from a string resource, so the displayed layout changes with
            // that resource.
            secondText.text = MaskFormatter(mask, '#').format(address)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        sharedViewModel.accountStatusLiveData
            .observeNonNull(
                viewLifecycleOwner,
                action = ::onAccountStatus
            )
    }
}
