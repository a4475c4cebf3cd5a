/*
 * Backs the splash screen. checkToken validates the stored secrets when there are any, awaits the
 * search address limitation fetch, and then posts the secrets to secretsLiveData for the fragment.
 * navigateNext and the two report methods pass the current login state to the onNext and onError
 * callbacks. Exceptions inside checkToken go to a handler that logs out on HTTP 403 and passes
 * every other throwable to handleError.
 */
package splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.RemoteSearchConfig
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.model.models.user.Secrets
import errorscreen.ErrorState
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import ui.base.BaseAndroidViewModel

class SplashViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val firebaseRepository: RemoteSearchConfig,
    onLogout: () -> Unit,
    private val onNext: (Boolean) -> Unit,
    private val onError: (Boolean, ErrorState) -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
) {

    /**
     * Receives the secrets after both steps of checkToken finish. The post runs whether or not
     * secrets is null, so observers can receive null.
     */
    val secretsLiveData = MutableLiveData<Secrets?>()

    // A 403 response means the session is no longer valid
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is HttpException && throwable.code() == 403) logout()
        else handleError(throwable)
    }

    /**
     * Uses the login state at the time of the call, which from the fragment is after the animation
     * ends.
     */
    fun navigateNext() = onNext(isLoggedIn())

    /**
     * Reports InternetError whatever the login state. The fragment calls this for every ErrorState
     * other than ServerError.
     */
    fun reportServerError() = onError(isLoggedIn(), ErrorState.InternetError)

    /**
     * When the user is logged out, a server error produces no callback at all.
     */
    fun reportServerErrorIfLoggedIn() {
        if (isLoggedIn()) onError(isLoggedIn(), ErrorState.ServerError)
    }

    /**
     * The steps run in sequence: the token check, skipped when secrets is null, then the fetch
     * await. An exception in either step skips the post, so the fragment's animation never starts,
     * and the handler chooses between logout and handleError.
     */
    fun checkToken() {
        jobify(JOB_CHECK_TOKEN, exceptionHandler, false) {
            secrets?.let {
                userRepository.checkToken(CachePolicy(enabled = true), it)
            }
            // Suspends until the fetch completes, so the post below always follows it.
            firebaseRepository.fetchSearchAddressLimitation().await()
            secretsLiveData.postValue(secrets)
        }
    }

    companion object {
        private const val JOB_CHECK_TOKEN = "JOB_CHECK_TOKEN"
    }
}
