/*
 * Shows the user's email with a button that requests a data copy, then a confirmation dialog once
 * the request finishes. onViewCreated observes the user and the copy result before asking the view
 * model to load the user. The user callback fills in the email and wires the button to
 * sendDataCopy, whose posted result opens the dialog.
 */
package app.elnevex

import android.os.Bundle
import android.view.View
import app.binding.MessageBinding2 as FragmentDataCopyBinding
import app.delivery3.UserHeader as UserData
import app.dialog.MessageDialog
import app.util.observeAlways
import app.util.observeAndClear
import com.garlenex.R
import ui.base.BaseFragment

class DataCopyFragment : BaseFragment<DataCopyAndroidViewModel, FragmentDataCopyBinding>(
    DataCopyAndroidViewModel::class.java,
    FragmentDataCopyBinding::inflate,
    "\u00c0 propos - Copie des donn\u00e9es",
    analyticsId = "about_data_copy"
) {

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.userLiveData.observeAlways(viewLifecycleOwner, ::onUser)

    viewModel.dataCopyResult.observeAndClear(
        viewLifecycleOwner
    ) { showConfirmDialog() }

    viewModel.getUser()
  }

  fun showConfirmDialog() {
    MessageDialog.Builder(requireContext())
        .setLottie(R.raw.party)
        .setTitleRes(R.string.dialog_data_copy_title)
        .setDescriptionRes(R.string.dialog_data_copy_description)
        .addDefaultButtonRes(R.string.ok) { it.dismissAllowingStateLoss() }
        .create()
        .show(childFragmentManager, "")
  }

  fun onUser(user: UserData?) =
    withBinding {
      // A null user leaves the email text and button listener as they were.
      if (user == null) {
        return@withBinding
      }
      textView.text = user.email

      button.setOnClickListener { viewModel.sendDataCopy() }
    }

  companion object {
    fun newInstance() = DataCopyFragment()
  }
}
