/*
 * Tracks which badge is selected across all badge categories and publishes the category that holds
 * it. selectBadge clears each badge's selected flag as it scans, marks the badge whose id matches,
 * stores that badge's position as its category's current index, and posts the category to
 * observers of viewLiveData.
 */
package ui.badges

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.BadgeCategory
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.interactor.GetBadgesUseCase
import ui.base.BaseAndroidViewModel

class BadgeViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val getBadges: GetBadgesUseCase,
) : BaseAndroidViewModel(
    application, userRepository, appRepository, userFileRepository, {}
) {
    // Starts as null and stays null until some badge id matches.
    private val badgeLiveData = MutableLiveData<BadgeCategory?>(null)
    val viewLiveData: MutableLiveData<BadgeCategory?>
        get() = badgeLiveData

    fun selectBadge(badgeId: String) {
        // If the category list is null, nothing happens. If no badge matches the id, every badge
        // ends up unselected and nothing is posted.
        getBadges.categories()?.forEach { category ->
            category.badges.forEachIndexed { index, badge ->
                badge.selected = false
                if (badge.id == badgeId) {
                    category.currentBadgeIndex = index
                    badge.selected = true
                    badgeLiveData.postValue(category)
                }
            }
        }
    }
}
