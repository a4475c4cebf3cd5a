/*
 * Loads associations from WalletRepository inside a job keyed by JOB_GET_ASSOCIATIONS. It wraps
 * each result in an AssociationItem and posts the list to associations for the fragment to render.
 * Payout clicks are not handled here: they go to the onPayoutClicked callback with the current
 * login state and the association id.
 */
package association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.AssociationItem
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import ui.base.BaseAndroidViewModel

class AssociationViewModel(
  application: Application,
  userRepository: UserRepository,
  appRepository: AppRepository,
  userFileRepository: UserFileRepository,
  private val walletRepository: WalletRepository,
  onLogout: () -> Unit,
  private val onPayoutClicked: (Boolean, String) -> Unit,
) : BaseAndroidViewModel(
  application,
  userRepository,
  appRepository,
  userFileRepository,
  onLogout
) {

  val associations = MutableLiveData<List<AssociationItem>>()

  fun loadAssociations() {
    jobify(JOB_GET_ASSOCIATIONS) {
      val associationsResponse = walletRepository.getAssociations(CachePolicy(true))
      // postValue lets the job post from a background thread; a null response posts null rather
      // than an empty list.
      associations.postValue(associationsResponse?.map { AssociationItem(it) })
    }
  }

  /**
   * The login state is read when clicked and passed first, with the id second.
   */
  fun onAssociationPayout(id: String) {
    onPayoutClicked(
      isLoggedIn(),
      id
    )
  }

  companion object AssociationViewModelCompanion {
    private const val JOB_GET_ASSOCIATIONS = "JOB_GET_ASSOCIATIONS"
  }
}
