/*
 * Gives the badges screen its categories and writes a badge's flag back through
 * UpdateBadgesUseCase. Reads go straight through GetBadgesUseCase on the caller's thread. Writes
 * are launched on the IO dispatcher in viewModelScope, so the job is tied to this view model's
 * lifetime.
 */
package app.badges

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.delivery3.BadgeCategory
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.interactor.GetBadgesUseCase
import com.garlenex.interactor.UpdateBadgesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.base.BaseAndroidViewModel

class BadgesCategoriesAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val getBadges: GetBadgesUseCase,
    val updateBadges: UpdateBadgesUseCase,
    onLogout: () -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
) {

    /**
     * A null result passes through unchanged, and the fragment then renders nothing.
     */
    fun getBadgeCategories(): List<BadgeCategory>? {
        return getBadges.categories()
    }

    /**
     * Runs the update in the background, without blocking the calling thread. Without secrets the
     * call returns and nothing is updated.
     */
    fun setBadgeHasBeenAnimated(badgeId: String, seen: Boolean) {
        // Reading secrets once into a local gives the coroutine a non-null value fixed at call
        // time.
        val secrets = secrets ?: return
        viewModelScope.launch(Dispatchers.IO) {

            updateBadges.updateBadge(
                secrets,
                badgeId,
                seen
            )
        }
    }
}
