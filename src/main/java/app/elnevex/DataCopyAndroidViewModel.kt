/*
 * Requests a copy of the user's data and reports when it is done. sendDataCopy runs a keyed job
 * that sends the request with the stored secrets. It then refetches the user with forceRefresh and
 * posts the wrapped user to dataCopyResult, which the screen observes to confirm.
 */
package app.elnevex

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.UserHeader as UserData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class DataCopyAndroidViewModel(
  application: Application,
  userRepository: UserRepository,
  appRepository: AppRepository,
  userFileRepository: UserFileRepository,
  onLogout: () -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
) {
  val dataCopyResult = MutableLiveData<UserData>()

  suspend fun fetchUserViewModel(forceRefresh: Boolean): UserData? {
    return fetchUser(forceRefresh)?.let { user ->
      UserData(
          getApplication(),
          user
      )
    }
  }

  fun sendDataCopy() {
    jobify(JOB_SEND_DATA_COPY) {
      // Without stored secrets the job ends before any request is sent, and nothing is posted.
      val secrets = secrets ?: return@jobify

      userRepository.sendDataCopy(CachePolicy(enabled = true), secrets)
      fetchUserViewModel(true)?.let { dataCopyResult.postValue(it) }
    }
  }

  companion object {
    private const val JOB_SEND_DATA_COPY = "JOB_SEND_DATA_COPY"
  }
}
