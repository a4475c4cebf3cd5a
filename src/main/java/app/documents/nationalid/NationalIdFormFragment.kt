/*
 * Shows a masked national ID input set up from the shared account status, checks the entry through
 * the view model, asks the user to confirm it in a dialog, and then saves it. Data flows from the
 * account status observer into onAccountStatus, which sets the texts and the button listener. The
 * confirm button calls setNationalId. When the view model posts nationalIdResult, submitNationalId
 * tracks the optional next-step event and hands the status to nationalIdModified.
 */
package app.documents.nationalid

import android.os.Bundle
import android.view.View
import app.dialog.MessageDialog
import app.util.hideKeyboard
import app.util.logScreenView
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.showKeyboard
import com.garlenex.R
import app.binding.MaskedInputBinding
import app.delivery3.DocumentsUiState as AccountStatusData
import ui.base.BaseFragment

/**
 * Documents - National ID - Form
 *
 * Form to a national id
 */
class NationalIdFormFragment : BaseFragment<NationalIdFormViewModel, MaskedInputBinding>(
    NationalIdFormViewModel::class.java,
    MaskedInputBinding::inflate
) {

    companion object {

        fun newInstance(): NationalIdFormFragment {
            return NationalIdFormFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The form is set up only once a non-null account status arrives, and each new status
        // applies the texts again and replaces the button listener.
        sharedViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner) {
            onAccountStatus(it)
        }

        // Fires after setNationalId has saved the value; submitNationalId then reads the current
        // shared status instead of one captured here.
        viewModel.nationalIdResult.observeAndClear(viewLifecycleOwner) {
            submitNationalId()
        }

        withBinding {
            maskedInput.requestFocus()
            this@NationalIdFormFragment.showKeyboard()
        }
    }

    private fun onAccountStatus(accountStatus: AccountStatusData) = withBinding {
        accountStatus.tutorial.also {
            // The delivery country is added to both the screen name and the open-screen key, so
            // each country is logged as a separate screen.
            val paperIndex = accountStatus.header.deliveryCountry

            requireActivity().logScreenView(
                screenName = "Mes documents - National ID $paperIndex - Édition",
                openScreen = "edit_national_id_$paperIndex"
            )

            // These tutorial fields are used as the title, hint, mask string resource and
            // input type, whatever their names suggest.
            setTitleRes(it.backgroundRes)
            inputLayout.setHint(it.elevationRes)
            maskedInput.mask = getString(it.marginRes)
            maskedInput.inputType = it.paddingRes
            // Validation runs on rawString, the unmasked value, while the dialog shows the
            // formatted text; if validation fails, the view model posts a field error and no
            // dialog opens.
            button.setOnClickListener { _ ->
                if (viewModel.validateNationalId(accountStatus, maskedInput.rawString)) {
                    this@NationalIdFormFragment.hideKeyboard()
                    MessageDialog.Builder(requireContext())
                        .setTitle(it.titleRes)
                        .setMessage(
                            getString(it.subtitleRes).replace(
                                "{{NATIONAL_ID}}",
                                maskedInput.text.toString()
                            )
                        )
                        .setNegativeButton(R.string.action_edit) { dialog ->
                            this@NationalIdFormFragment.showKeyboard()
                            // Editing keeps the typed value in the field and only brings the
                            // keyboard back.
                            dialog.dismissAllowingStateLoss()
                        }
                        .setPositiveButton(R.string.action_confirm) { dialog ->
                            dialog.dismissAllowingStateLoss()
                            // The raw, unmasked value is saved, not the displayed text.
                            viewModel.setNationalId(maskedInput.rawString)
                        }
                        .build()
                        .show(childFragmentManager, null)
                }
            }
        }
    }

    private fun submitNationalId() {
        // If the shared status is null at this point, nothing is tracked and the view model is
        // never told that the ID changed.
        sharedViewModel.accountStatusLiveData.value?.also {
            // A null nextStep only skips tracking; nationalIdModified still runs.
            it.tutorial.nextStep?.let { trackingEvent ->
                appSettings.track(requireContext(), trackingEvent)
            }

            viewModel.nationalIdModified(it)
        }
    }
}
