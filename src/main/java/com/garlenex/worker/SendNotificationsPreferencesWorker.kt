/*
 * Turns notification preferences into a one-time WorkManager request and, when the work runs,
 * decodes them and passes them with the user's secrets to the preferences repository. The request
 * carries the preferences only as a JSON string under one input key, so createWorkRequest and
 * doWork must keep the same key and serializer.
 */
package com.garlenex.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.garlenex.model.models.preferences.NotificationsPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repository.CachePolicy
import app.repository.PreferencesRepository
import app.repository.UserRepository

class SendNotificationsPreferencesWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Both repositories are resolved lazily through Koin on first use inside doWork.
     */
    private val useCase: PreferencesRepository by inject()

    private val repository: UserRepository by inject()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Missing input ends the work as failed, with no retry.
            val parameter = inputData.getString(NOTIFICATIONS_PREFERENCES_PARAMETER) ?: return@withContext Result.failure()
            // Decoding runs before the try block, so malformed JSON throws out of doWork rather
            // than being mapped to Result.failure().
            val notificationsPreferences = Json.decodeFromString<NotificationsPreferences>(parameter) ?: return@withContext Result.failure()

            try {
                val cachePolicy = CachePolicy<Unit>(false)
                // Null secrets fail the work before anything is written.
                val secrets = repository.getSecrets() ?: return@withContext Result.failure()
                useCase.setNotificationPreferences(cachePolicy, secrets, notificationsPreferences)
                Result.success()
            } catch (e: Exception) {
                Result.failure()
            }
        }
    }

    companion object {

        private const val NOTIFICATIONS_PREFERENCES_PARAMETER = "NOTIFICATIONS_PREFERENCES_PARAMETER"

        fun createWorkRequest(notificationsPreferences: NotificationsPreferences): WorkRequest {
            val data = Data.Builder()
                .putString(NOTIFICATIONS_PREFERENCES_PARAMETER, Json.encodeToString(notificationsPreferences))
                .build()
            // The caller must enqueue the request; no constraints or backoff are set here.
            return OneTimeWorkRequestBuilder<SendNotificationsPreferencesWorker>().setInputData(data).build()
        }
    }
}
