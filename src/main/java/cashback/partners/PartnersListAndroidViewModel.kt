/*
 * Loads cashback partners from the wallet repository, wraps each one in a display item and
 * publishes the list through the partners LiveData. Handled errors become emptyEvent values. Taps
 * and back presses are passed to the injected callbacks together with the current login state.
 */
package cashback.partners

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ui.base.BaseAndroidViewModel
import com.garlenex.model.models.wallet.CashbackPartner
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.delivery3.CashbackPartnerItem as CashbackPartnerData

internal class PartnersListAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    onLogout: () -> Unit,
    private val onPartnerClicked: (loggedIn: Boolean, partner: CashbackPartner) -> Unit,
    private val onBackClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    val partners = MutableLiveData<List<CashbackPartnerData>>()
    val emptyEvent = MutableLiveData<Any>()

    override fun onErrorHandled() {
        // A new object each time makes every handled error a distinct value for observers.
        emptyEvent.postValue(Any())
    }

    fun goBack() {
        onBackClicked(isLoggedIn())
    }

    fun getPartners() {
        jobify(JOB_GET_PARTNERS) {

            val policy = CachePolicy<List<CashbackPartner>>(false)
            // If there are no secrets, or the repository returns null, the job ends without
            // posting, so the shown list stays as it was.
            val currentSecrets = secrets ?: return@jobify
            val newItems = walletRepository.getCashbackPartners(policy, currentSecrets) ?: return@jobify
            val partners = ArrayList<CashbackPartnerData>(newItems.size)
            newItems.forEach { item ->
                partners.add(CashbackPartnerData(getApplication(), item))
            }
            // postValue can be called from any thread and delivers the list on the main thread.
            this@PartnersListAndroidViewModel.partners.postValue(partners)
        }
    }

    fun partnerClicked(partner: CashbackPartnerData) {
        onPartnerClicked(isLoggedIn(), partner.toCashbackPartner())
    }

    companion object {
        private const val JOB_GET_PARTNERS = "JOB_GET_PARTNERS"
    }
}
