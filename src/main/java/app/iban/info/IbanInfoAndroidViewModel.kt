/*
 * Backs the IBAN info screen by forwarding its two button taps to injected callbacks and loading
 * the user header, document states and IBAN into LiveData. Each load runs through jobify under its
 * own key. Both loads need the base class's secrets, and when secrets is null nothing is posted.
 * The IBAN is requested only from inside the document status collection, so ibanData can never be
 * filled before statusesData.
 */
package app.iban.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.DocumentsState as DocumentStatusesData
import app.delivery3.IbanInfo as IbanData
import app.delivery3.UserHeader as UserData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import ui.base.BaseAndroidViewModel

class IbanInfoAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    walletRepository: WalletRepository,
    onLogout: () -> Unit,
    debitMandateClicked: (Boolean) -> Unit,
    editIbanClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    companion object {
        private const val JOB_GET_ME = "JOB_GET_ME"
        private const val JOB_GET_DOCUMENT_STATUSES = "JOB_GET_DOCUMENT_STATUSES"
    }

    private val onDebitMandateClicked: (Boolean) -> Unit = debitMandateClicked
    private val onEditIbanClicked: (Boolean) -> Unit = editIbanClicked

    /**
     * Kept here because the super constructor takes the other repositories but not this one, and
     * only getStatuses uses it.
     */
    private val walletRepository = walletRepository

    val userData = MutableLiveData<UserData>()
    val ibanData = MutableLiveData<IbanData>()
    val statusesData = MutableLiveData<DocumentStatusesData>()

    /**
     * Passes isLoggedIn() as read at tap time, so the callback decides what a logged-out tap does.
     */
    fun onDebitMandateClick() {
        onDebitMandateClicked(isLoggedIn())
    }

    fun onEditIbanClick() {
        onEditIbanClicked(isLoggedIn())
    }

    fun getMe() {
        // If secrets is null or getMe returns null, userData keeps its previous value and
        // observers see nothing new.
        jobify(JOB_GET_ME) {
            secrets?.also {
                userRepository.getMe(CachePolicy(true), it)?.also {
                    userData.postValue(UserData(getApplication(), it))
                }
            }
        }
    }

    fun getStatuses() {
        // collect suspends for as long as the flow emits, so this job keeps reacting to later
        // status changes instead of ending after one result.
        jobify(JOB_GET_DOCUMENT_STATUSES, showLoading = false) {
            userFileRepository.getDocumentStatusesFlow().collect { statuses ->
                statuses?.also {
                    secrets?.also { secrets ->
                        DocumentStatusesData(getApplication(), it).also { state ->
                            statusesData.postValue(state)
                            // The IBAN is only fetched once the documents allow it
                            state.takeIf { it.ibanSubmitted }?.also {
                                // The IBAN uses CachePolicy(false), unlike the CachePolicy(true)
                                // used for the user, and every emission with ibanSubmitted set
                                // sends a new request after the states are posted.
                                walletRepository.getIban(CachePolicy(false), secrets)?.also {
                                    ibanData.postValue(IbanData(it))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
