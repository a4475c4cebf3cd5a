/*
 * Backs the profile screen. Each click method passes the current login state to the callback it
 * was given, so the caller decides what to open for a guest. loadBadgesCount totals badges and
 * remaining trips inside a jobify job and posts the result to badgesCount. onLogoutClick turns
 * notifications off before logging out.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.interactor.GetBadgesUseCase
import ui.base.BaseAndroidViewModel

class ProfileViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val preferencesRepository: PreferencesRepository,
    private val badgesUseCase: GetBadgesUseCase,
    onLogout: () -> Unit,
    private val onEditProfileClicked: (Boolean) -> Unit,
    private val onNorviTixClicked: (Boolean) -> Unit,
    private val onTransportMeanClicked: (Boolean) -> Unit,
    private val onReferralClicked: (Boolean) -> Unit,
    private val onNotificationsClicked: (Boolean) -> Unit,
    private val onDocumentsClicked: (Boolean) -> Unit,
    private val onAboutClicked: (Boolean) -> Unit,
    private val onBadgeClicked: (Boolean) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    var enabled = false

    /**
     * Every callback receives the login state as read at the moment of the click.
     */
    fun onEditProfileClick() = onEditProfileClicked(isLoggedIn())

    fun onNorviTixClick() = onNorviTixClicked(isLoggedIn())

    fun onTransportMeanClick() = onTransportMeanClicked(isLoggedIn())

    fun onReferralClick() = onReferralClicked(isLoggedIn())

    fun onNotificationsClick() = onNotificationsClicked(isLoggedIn())

    fun onDocumentsClick() = onDocumentsClicked(isLoggedIn())

    fun onAboutClick() = onAboutClicked(isLoggedIn())

    /**
     * Filled only by loadBadgesCount, and it holds no value until that job first posts.
     */
    val badgesCount = MutableLiveData<OblaDexAndBadgesCounts>()

    fun onBadgeClick() = onBadgeClicked(isLoggedIn())


    fun loadBadgesCount() {
        jobify(JOB_GET_BADGES) {
            val categories = badgesUseCase.categories()
            // Null categories give zero for both totals. For example, two categories with 3 of 5
            // and 1 of 4 badges unlocked give 4 unlocked out of 9.
            val unlockedBadgesCount = categories?.sumOf { it.badges.count { it.isUnlocked } } ?: 0
            val totalBadgesCount = categories?.sumOf { it.badges.size } ?: 0
            // A null stored count is treated as 0, so 6 trips remain. A stored count of 4 leaves
            // 2.
            val oblaDexCount = (userRepository.getStoredCount() ?: 0)
            // Six regular trips are expected in total
            val remainingOblaDexCount = 6 - oblaDexCount
            // postValue lets the result be delivered from whatever thread the job runs on.
            this@ProfileViewModel.badgesCount.postValue(
                OblaDexAndBadgesCounts(
                    unlockedBadgesCount = unlockedBadgesCount,
                    allBadgesCount = totalBadgesCount,
                    remainingOblaDexCount = remainingOblaDexCount
                )
            )
        }
    }

    fun onLogoutClick() {
        jobify(JOB_DISCONNECT) {
            val noCache = CachePolicy<Any>(enabled = false)
            // With no secrets the job stops here, so neither the notification change nor logout
            // runs.
            val secrets = secrets ?: return@jobify
            // The notification opt-out is sent first, using the secrets read just above, and only
            // after that is logout() called.
            preferencesRepository.setReceiveNotifs(noCache, secrets, false)
            logout()
        }
    }

    data class OblaDexAndBadgesCounts(
        val unlockedBadgesCount: Int,
        val allBadgesCount: Int,
        val remainingOblaDexCount: Int,
    )

    companion object {
        private const val JOB_GET_BADGES = "JOB_GET_BADGES"
        private const val JOB_DISCONNECT = "JOB_DISCONNECT"
    }
}
