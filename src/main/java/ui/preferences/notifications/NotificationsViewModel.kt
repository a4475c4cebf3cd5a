/*
 * Drives the notification preferences screen through one LiveData state that starts as ErrorState.
 * loadState reads whether push notifications are enabled, the oblaDex list and the stored
 * preferences, and turns them into a Content state. updateNotifications edits that Content locally
 * and marks changes as pending. syncNotifications hands the current values to a WorkManager job.
 * Edits and sync only act once a Content state exists, and sync does nothing until some update has
 * happened.
 */
package ui.preferences.notifications

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.model.models.preferences.NotificationsGroup
import com.garlenex.model.models.preferences.NotificationsPreferences
import com.garlenex.worker.SendNotificationsPreferencesWorker
import ui.base.BaseAndroidViewModel

class NotificationsViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val preferencesRepository: PreferencesRepository,
    onLogout: () -> Unit,
    private val onOpenPushSettings: (Boolean) -> Unit,
) : BaseAndroidViewModel(
        application,
        userRepository,
        appRepository,
        userFileRepository,
        onLogout,
    ) {
    val stateLiveData = MutableLiveData<NotificationsState>(NotificationsState.ErrorState)
    /**
     * Set only by updateNotifications, and syncNotifications returns early while it is false.
     */
    private var hasPendingChanges = false

    /**
     * Re-reads only the push enabled flag, keeping the other toggles, and leaves non-Content
     * states untouched.
     */
    fun refreshState() {
        val state = stateLiveData.value
        if (state is NotificationsState.Content) {
            val arePushNotificationsEnabled = preferencesRepository.isNotificationsEnabled()
            stateLiveData.value = state.copy(arePushNotificationsEnabled = arePushNotificationsEnabled)
        }
    }

    fun loadState() {
        jobify("JOB_GET_DATA", showLoading = false) {
            try {
                // Without secrets the job returns and the state stays as it was.
                val secrets = secrets ?: return@jobify

                val arePushNotificationsEnabled = preferencesRepository.isNotificationsEnabled()

                val oblaDex =
                    preferencesRepository.getOblaDex(
                        policy = CachePolicy(),
                    ) ?: emptyList()

                val preferences =
                    preferencesRepository.getNotificationPreferences(
                        policy = CachePolicy(),
                        secrets = secrets,
                    ) ?: run {
                        stateLiveData.postValue(NotificationsState.LoadingState)
                        return@jobify
                    }

                stateLiveData.postValue(
                    NotificationsState.Content(
                        arePushNotificationsEnabled = arePushNotificationsEnabled,
                        areNorviTixFilled = oblaDex.isNotEmpty(),
                        areOblaDexPushesEnabled = preferences.oblaDex,
                        areAroundMePushesEnabled = preferences.aroundMe,
                        areLastMinutePushesEnabled = preferences.lastMinute,
                        areAdvicesEmailsEnabled = preferences.advices.email == true,
                        areNewsEmailsEnabled = preferences.news.email == true,
                    ),
                )
            } catch (e: Exception) {
                stateLiveData.postValue(NotificationsState.LoadingState)
            }
        }
    }

    fun openPushSettings() {
        onOpenPushSettings(isLoggedIn())
    }

    fun updateNotifications(
        oblaDexPushes: Boolean? = null,
        aroundMe: Boolean? = null,
        lastMinute: Boolean? = null,
        advicesEmails: Boolean? = null,
        newsEmails: Boolean? = null,
    ) {
        val state = stateLiveData.value
        if (state is NotificationsState.Content) {
            // Each non-null argument overrides one field and null arguments keep the current
            // value, so updateNotifications(aroundMe = false) only flips areAroundMePushesEnabled.
            var newState: NotificationsState.Content = state
            oblaDexPushes?.let { newState = newState.copy(areOblaDexPushesEnabled = it) }
            aroundMe?.let { newState = newState.copy(areAroundMePushesEnabled = it) }
            lastMinute?.let { newState = newState.copy(areLastMinutePushesEnabled = it) }
            advicesEmails?.let { newState = newState.copy(areAdvicesEmailsEnabled = it) }
            newsEmails?.let { newState = newState.copy(areNewsEmailsEnabled = it) }
            // postValue applies on the main thread later, so stateLiveData.value can briefly still
            // hold the old state.
            stateLiveData.postValue(newState)

            hasPendingChanges = true
        }
    }

    fun syncNotifications() {
        if (!hasPendingChanges) {
            return
        }

        val state = stateLiveData.value
        if (state is NotificationsState.Content) {
            // Rebuilds the full preferences object from the Content toggles, wrapping each email
            // flag in a NotificationsGroup.
            val preferences =
            NotificationsPreferences(
                oblaDex = state.areOblaDexPushesEnabled,
                aroundMe = state.areAroundMePushesEnabled,
                lastMinute = state.areLastMinutePushesEnabled,
                advices = NotificationsGroup(email = state.areAdvicesEmailsEnabled),
                news = NotificationsGroup(email = state.areNewsEmailsEnabled),
            )

            val request = SendNotificationsPreferencesWorker.createWorkRequest(preferences)
            // The request goes to WorkManager, which runs the worker apart from this ViewModel's
            // lifetime.
            WorkManager.getInstance(getApplication()).enqueue(request)
        }
    }

    companion object
}
