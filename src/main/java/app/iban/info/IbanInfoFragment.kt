/*
 * Shows the IBAN info screen in a button-panel layout and mirrors the view model's three LiveData
 * values into it. Observers are bound to viewLifecycleOwner and registered before getMe and
 * getStatuses start the loads. The first button goes to the edit-IBAN flow and the second to the
 * debit mandate flow.
 */
package app.iban.info

import android.os.Bundle
import android.view.View
import app.binding.ButtonPanelBinding
import app.delivery3.DocumentsState as DocumentStatusesData
import app.delivery3.IbanInfo as IbanData
import app.delivery3.UserHeader as UserData
import app.util.observeNonNull
import app.util.toggleVisibility
import ui.base.BaseFragment

class IbanInfoFragment : BaseFragment<IbanInfoAndroidViewModel, ButtonPanelBinding>(
    vmClazz = IbanInfoAndroidViewModel::class.java,
    inflate = ButtonPanelBinding::inflate,
    analyticsScreen = "Ma cagnotte - Infos IBAN",
    analyticsId = "wallet_infos_iban"
) {

    companion object {
        fun newInstance() = IbanInfoFragment()
    }

    override fun onViewCreated(view: View, sis: Bundle?) {
        super.onViewCreated(view, sis)
        viewModel.userData.observeNonNull(viewLifecycleOwner, ::onUser)
        viewModel.ibanData.observeNonNull(viewLifecycleOwner, ::onIban)
        viewModel.statusesData.observeNonNull(viewLifecycleOwner, ::onDocumentStatuses)
        withBinding {
            firstButton.setOnClickListener { viewModel.onEditIbanClick() }
            secondButton.setOnClickListener { viewModel.onDebitMandateClick() }
        }
        // Runs on every onViewCreated, so a recreated view starts both loads again.
        viewModel.getMe()
        viewModel.getStatuses()
    }

    private fun onUser(userData: UserData) {
        // The safe calls leave the text unchanged when binding is null.
        binding?.secondText?.setText(userData.fullName)
    }

    private fun onIban(iban: IbanData) {
        binding?.fourthText?.setText(iban.iban)
    }

    private fun onDocumentStatuses(statusesState: DocumentStatusesData) {
        // This shows or hides the content group from ibanPendingWithUrl, which is a different flag
        // from the ibanSubmitted that gates the IBAN fetch.
        binding?.contentGroup?.toggleVisibility(statusesState.ibanPendingWithUrl)
    }
}
