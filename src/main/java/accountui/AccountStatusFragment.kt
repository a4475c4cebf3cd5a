/*
 * Hosts the account verification flow, resolving its coordinator through Koin with itself as the
 * parameter and building the document status view model from that coordinator's factory, then asks
 * for confirmation when uploads are reported.
 */
package accountui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.observeAndClear
import ui.base.BaseIxsafenFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class AccountStatusFragment
  : BaseIxsafenFragment<AccountVerificationCoordinator, AccountScreenState>() {

  override val coordinator: AccountVerificationCoordinator by inject { parametersOf(this) }
  override val uploadViewModel: DocumentStatusViewModel by viewModels(factoryProducer = { coordinator.viewModelFactory })

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // On each document status event, confirm before reporting the current account status.
    uploadViewModel.uploadedDocuments.observeAndClear(this) {
      // With no account status value yet, the event is dropped and no dialog appears.
      viewModel.accountStatusLiveData.value?.let { accountStatus ->
        showCompletionDialog { uploadViewModel.notifyDocumentsUploaded(accountStatus) }
      }
    }
  }
}
