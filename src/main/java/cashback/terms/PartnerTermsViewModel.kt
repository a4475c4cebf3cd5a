/*
 * Fetches the cashback terms for partnerId from walletRepository and publishes them as FAQ entries
 * through termsLiveData. partnerId is read when the job runs, so it has to be set before
 * loadFaqItems is called.
 */
package cashback.terms

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.FaqEntry
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import ui.base.BaseAndroidViewModel

internal class PartnerTermsViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    onLogout: () -> Unit,
    private val onBack: (Boolean) -> Unit
) : BaseAndroidViewModel(
    application, userRepository, appRepository, userFileRepository, onLogout
) {
    var partnerId: String = ""
    val termsLiveData = MutableLiveData<List<FaqEntry>>()

    override fun onInitialized() {
        // Passes the current login state to the onBack callback.
        onBack(isLoggedIn())
    }

    fun loadFaqItems() {
        // When secrets or the repository result is null, the job returns without posting, so
        // observers keep their last list.
        jobify(JOB_GET_TERMS) {
            val cashbackTerms = walletRepository.getCashbackTerms(
                partnerId,
                CachePolicy(false),
                secrets ?: return@jobify
            ) ?: return@jobify
            // postValue can be called from any thread, and the value reaches observers on the main
            // thread.
            termsLiveData.postValue(cashbackTerms.map { FaqEntry(it) })
        }
    }

    companion object {
        const val JOB_GET_TERMS = "JOB_GET_TERMS"
    }
}
