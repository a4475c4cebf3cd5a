/*
 * Marks the front document as validated and hands the caller an account status rebuilt from the
 * latest cached user and document statuses. The work runs on the IO dispatcher, and only the
 * callback switches to Main.
 */
package ui.debitMandate

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.model.models.userFile.DocumentStatus
import app.delivery3.DocumentsUiState as AccountStatusData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseAndroidViewModel

class DebitMandateAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onDebitMandateSigned: (loggedIn: Boolean, accountStatus: AccountStatusData) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
    var debitMandateSigned = false

    fun validateMandate(accountStatus: AccountStatusData) = viewModelScope.launch(Dispatchers.IO) {
        // Mark the document as validated, then notify the caller on the main thread, where it navigates, with the
        // status that holds the validated IBAN.
        userFileRepository.updateFrontStatus(DocumentStatus.VALIDATED)
        // Both flows are read once through value, without waiting for new emissions.
        val user = userRepository.userFlow.value
        val statuses = userFileRepository.getDocumentStatusesFlow().value
        // If either value is still null, the caller's own accountStatus is passed on unchanged.
        val signed = if (user != null && statuses != null) AccountStatusData(getApplication(), user, statuses) else accountStatus

        withContext(Dispatchers.Main) { onDebitMandateSigned(isLoggedIn(), signed) }
    }
}
