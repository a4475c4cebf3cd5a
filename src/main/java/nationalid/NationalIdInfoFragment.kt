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

    /**
     * The number is shown through the tutorial mask, where each '#' takes one character of the
     * number; screen name and class both embed the header code.
     */
    private fun onAccountStatus(appDocument: AccountStatusData) {
        binding {
            val address = appDocument.summary.number
            val mask = getString(appDocument.tutorial.maskResId)
            val category = appDocument.header.code

            requireActivity().logScreenView(
                screenName = "Mes documents - National ID $category - Infos",
                screenClass = "infos_national_id_$category"
            )
            // Title is a resource id taken from the tutorial data, not a literal string.
            txtTitle = appDocument.tutorial.titleResId
            firstText.setText(appDocument.tutorial.label)
            secondText.text = MaskFormatter(mask, '#').format(address)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Renders only once account status is non-null, and stops when the view lifecycle ends so
        // the binding isn't touched after destruction.
        viewModel.accountStatus
            .observeNonNull(
                viewLifecycleOwner,
                block = ::onAccountStatus
            )
    }
}
