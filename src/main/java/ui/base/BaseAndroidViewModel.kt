/*
 * Runs background work as named coroutine jobs, tracks how many are loading, and turns failures
 * into observable UI state. Coroutines started by jobify use a shared exception handler that
 * passes each throwable to handleError. handleError sorts it into a connectivity, API "others",
 * API field, HTTP or generic case. Screen-level errors go to viewState, dialogs to dialogLiveData
 * and field messages to toastLiveData. "Others" errors are looked up in a fetched error list, and
 * their placeholder text is filled from the error value or the current user.
 */
package ui.base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.delivery3.ErrorMessage
import app.delivery3.UserHeader
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.decrementValue
import app.util.formatWith
import app.util.incrementValue
import app.util.parseDate
import app.util.response
import app.util2.getDataOrThrow
import com.garlenex.MainApplication
import com.garlenex.R
import com.garlenex.exceptions.DescriptionFormatException
import com.garlenex.exceptions.NotFoundKeyInJsonException
import com.garlenex.model.exceptions.ApiException
import com.garlenex.model.exceptions.NoConnectivityException
import com.garlenex.model.models.app.Error
import com.garlenex.model.models.deliveries.BannedDate
import com.garlenex.model.models.user.Secrets
import com.garlenex.model.models.user.User
import errorscreen.ErrorState
import g5.Logger
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseAndroidViewModel(
    application: Application,
    val userRepository: UserRepository,
    val appRepository: AppRepository,
    val userFileRepository: UserFileRepository,
    private val onLogout: () -> Unit
) : AndroidViewModel(application) {
    /**
     * Default handler for every jobify launch that passes no handler of its own; it sends any
     * uncaught throwable to handleError.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                handleError(exception)
            }
        }

    /**
     * Hook called at the end of handleError, after the matching error has been posted.
     */
    open fun onErrorHandled() {

    }

    /**
     * Connectivity is checked first, so an UnknownHostException is shown as an internet error, not
     * as a generic one. loadingCount is decremented once before the throwable is sorted.
     */
    fun handleError(throwable: Throwable) {
        Logger.getInstance().d(throwable)
        loadingCount.decrementValue()
        if (throwable is NoConnectivityException || throwable is UnknownHostException) {
            showNoConnectivity()
        } else if (throwable is ApiException.OthersException) {
            handleOthersError(throwable)
        } else if (throwable is ApiException.FieldsException) {
            handleFieldsError(throwable)
        } else if (throwable is HttpException) {
            handleHttpError(throwable)
        } else {
            showGenericError()
        }
        onErrorHandled()
    }

    val userLiveData = MutableLiveData<UserHeader>()
    val loadingCount = MutableLiveData<Int>()
    val viewState = MutableLiveData<ErrorState>()
    val dialogLiveData = MutableLiveData<ErrorMessage>()
    val toastLiveData = MutableLiveData<ErrorMessage>()

    /**
     * Maps job names to running jobs. Each entry is removed when its job completes, so a name can
     * be used again afterwards.
     */
    private val jobs = mutableMapOf<String, Job>()

    /**
     * Read from the repository on every access. A null value means "not logged in" to isLoggedIn
     * and fetchUser.
     */
    val secrets: Secrets? get() = userRepository.getSecrets()

    open fun onInitialized() {

    }

    public override fun onCleared() {
        super.onCleared()
        // Posting 0 clears any loading indicator still counted when the ViewModel is destroyed.
        loadingCount.postValue(0)
    }

    companion object {
        /**
         * Keys are (field, code) pairs built by chained infix to. For example, "email" to
         * "ALREADY_EXIST" to Error(...) gives the entry (("email", "ALREADY_EXIST"), Error). These
         * entries take priority over CODE_ERRORS.
         */
        val FIELD_ERRORS = mapOf(
            "email" to "INVALID_LOGIN_VALUE" to Error(descriptionId = R.string.error_dialog_wrong_login),
            "password" to "INVALID_LOGIN_VALUE" to Error(descriptionId = R.string.error_dialog_wrong_password),
            "phone_code" to "INVALID_VALUE" to Error(descriptionId = R.string.error_dialog_wrong_phone_code),
            "email" to "ALREADY_EXIST" to Error(descriptionId = R.string.error_dialog_email_taken),
            "telephone" to "ALREADY_EXIST" to Error(descriptionId = R.string.error_dialog_phone_taken),
            "telephone" to "ALREADY_VERIFIED" to Error(descriptionId = R.string.error_dialog_phone_already_verified),
            "invitation_code" to "ALREADY_EXIST" to Error(descriptionId = R.string.error_dialog_invitation_code_taken),
            "invitation_code" to "INVALID_FORMAT" to Error(descriptionId = R.string.error_dialog_invalid_invitation_code),
            "invitation_code" to "NOT_EXISTING" to Error(descriptionId = R.string.error_dialog_not_existing_invitation_code),
            "birth_date" to "DATE_TOO_CLOSE" to Error(descriptionId = R.string.error_dialog_date_too_close),
            "old_password" to "INVALID_VALUE" to Error(descriptionId = R.string.error_dialog_wrong_old_password),
            "national_id" to "INVALID_FORMAT" to Error(descriptionId = R.string.error_dialog_invalid_citizen_card),
            "national_id" to "ALREADY_EXIST" to Error(descriptionId = R.string.error_dialog_citizen_card_taken),
            "delivery_country" to "COUNTRY_ALREADY_ASSIGNED" to Error(descriptionId = R.string.error_dialog_country_of_delivery_forms_already_assigned)
        )

        /**
         * Fallback messages keyed by error code alone. "multiple" is used when more than one field
         * fails.
         */
        val CODE_ERRORS = mapOf(
            "ALREADY_EXIST" to Error(descriptionId = R.string.error_dialog_already_existing),
            "REQUIRED" to Error(descriptionId = R.string.error_dialog_required_field),
            "INVALID_FORMAT" to Error(descriptionId = R.string.error_dialog_invalid_field),
            "TOO_SHORT" to Error(descriptionId = R.string.error_dialog_too_short),
            "TOO_LONG" to Error(descriptionId = R.string.error_dialog_too_long),
            "NOT_EXISTING" to Error(descriptionId = R.string.error_dialog_not_existing),
            "EMPTY" to Error(descriptionId = R.string.error_dialog_empty_field),
            "INVALID_VALUE" to Error(descriptionId = R.string.error_dialog_invalid_value),
            "DATE_TOO_CLOSE" to Error(descriptionId = R.string.error_dialog_invalid_date),
            "CANNOT_GEOLOCATE" to Error(descriptionId = R.string.error_dialog_cannot_geolocate),
            "multiple" to Error(descriptionId = R.string.error_dialog_multiple_errors)
        )
    }

    /**
     * The user header is cleared and the repository logs out before the onLogout callback runs.
     */
    fun logout() {
        userLiveData.postValue(null)
        userRepository.logout()
        onLogout()
    }

    /**
     * A 429 maps to OtherError and any code of 500 or more to a server error. Codes from 400 to
     * 499 are parsed with getDataOrThrow, and the exception it throws picks the handler. If the
     * body parses without throwing, nothing is posted. Codes below 400 post nothing.
     */
    fun handleHttpError(e: HttpException) {
        if (e.code() == 429) {
            viewState.postValue(ErrorState.OtherError)
        } else if (e.code() in 400..499) {
            try {
                e.response?.getDataOrThrow()
            } catch (m: ApiException.OthersException) {
                handleOthersError(m)
            } catch (m: ApiException.FieldsException) {
                handleFieldsError(m)
            } catch (m: Exception) {
                showGenericError()
            }
        } else if (e.code() >= 500) {
            showServerError()
        }
    }

    fun handleOthersError(m: ApiException.OthersException) {
        // The fixed job name means a second "others" error is dropped while the first is still
        // being handled.
        jobify("JOB_HANDLE_OTHERS_ERROR") {
            // If the error list cannot be fetched, the job ends silently and no error is shown.
            val errors = appRepository.fetchErrorList(
                CachePolicy(true), getApplication(), (getApplication() as MainApplication).getString(R.string.api_error_list_key)
            ) ?: return@jobify
            // Only the first key of the exception is used.
            val key = m.keys.first()
            val error = errors.errors?.get(key)?.copy()
            error?.additionalDescription =
                formatAdditionalDescription(error?.additionalDescription, key, m.value)
            try {
                // A key missing from the list, or a failure while building the ErrorMessage, ends
                // in showFailure (FallbackError).
                if (error == null) throw NotFoundKeyInJsonException()
                dialogLiveData.postValue(ErrorMessage(getApplication(), error, key))
            } catch (e: Exception) {
                showFailure()
            }
        }
    }

    /**
     * Returns null without calling the repository when there are no stored secrets.
     */
    suspend fun fetchUser(fromNetwork: Boolean) = secrets?.let { secrets ->
        userRepository.getMe(CachePolicy(fromNetwork), secrets)
    }

    fun getUser(fromNetwork: Boolean = true) {
        jobify("JOB_GET_USER") {
            // Posts a header only when a user was returned.
            fetchUser(fromNetwork)?.let { me -> userLiveData.postValue(UserHeader(getApplication(), me)) }
        }
    }

    // Replaces each ":paramN" placeholder with the N-th parameter.
    fun formatParams(text: String, params: List<String>): String {
        // Example: "Hello :param0" with ["x"] becomes "Hello x".
        var text = text
        params.forEachIndexed { index, param ->
            text = text.replace(":param$index", param)
        }
        return text
    }

    // Returns null when no parameters could be resolved for the given key.
    suspend fun formatAdditionalDescription(text: String?, key: String?, value: Any?): String? {
        // A null description stays null.
        if (text == null) return null
        val params = when (key) {
            "USER_BANNED_FOR_BOOK" -> {
                // If value is not a BannedDate, the date is an empty string. A parse or format
                // failure is caught by runCatching and gives null params. The pattern produces the
                // weekday name, the day and the month name.
                val bannedDate = value as? BannedDate
                val date = bannedDate?.unbannedDate ?: ""
                val format = runCatching {
                    date.parseDate()?.formatWith("EEEE dd MMMM")
                }.getOrNull()
                format?.let { listOf(it) }
            }
            "TOO_MUCH_NEW_USER_DELIVERIES" -> {
                // Without a user, the text is returned unformatted rather than null.
                val user = fetchUser(fromNetwork = true) ?: return text
                listOf(UserHeader(getApplication(), user).firstName)
            }
            else -> {
                null
            }
        }
        // Keys other than the two above give null, so handleOthersError sets additionalDescription
        // to null for them.
        return if (params != null) formatParams(text, params) else null
    }

    /**
     * For a single failing field, the (field, code) pair is looked up first and then the code
     * alone, with the field name as descriptionArg. For example, {"telephone": "ALREADY_EXIST"}
     * gives the phone-taken message, while {"city": "TOO_SHORT"} gives the too-short message with
     * argument "city". A null code, or a code found in neither map, returns without posting
     * anything.
     */
    fun handleFieldsError(e: ApiException.FieldsException) {
        val field = if (e.keys.size == 1) {
            val key = e.keys.keys.first()
            val v = e.keys[key] ?: return
            FIELD_ERRORS[key to v]?.copy(descriptionArg = key) ?: (CODE_ERRORS[v]?.copy(descriptionArg = key))
        } else {
            CODE_ERRORS["multiple"]
        } ?: return
        // A DescriptionFormatException thrown while building the message is shown as a generic
        // screen error.
        try {
            toastLiveData.postValue(ErrorMessage(getApplication(), field))
        } catch (e: DescriptionFormatException) {
            showGenericError()
        }
    }

    /**
     * Both resource ids are resolved to strings before the dialog is posted.
     */
    fun showErrorFromResources(@StringRes title: Int, @StringRes text: Int) {
        val title_ = (getApplication() as MainApplication).getString(title)
        val text_ = (getApplication() as MainApplication).getString(text)
        showError(title_, text_)
    }

    fun showError(title: String, description: String) {
        dialogLiveData.postValue(ErrorMessage(getApplication(), Error(title, description)))
    }

    /**
     * value is passed as descriptionArg to the message built from text.
     */
    fun postFieldError(@StringRes text: Int, value: Any? = null) {
        toastLiveData.postValue(ErrorMessage(getApplication(), Error(descriptionId = text, descriptionArg = value)))
    }

    /**
     * This and the three methods below each post one ErrorState to viewState, using postValue so
     * they can be called from any thread.
     */
    fun showNoConnectivity() {
        viewState.postValue(ErrorState.InternetError)
    }

    fun showGenericError() {
        viewState.postValue(ErrorState.GenericError)
    }

    fun showServerError() {
        viewState.postValue(ErrorState.ServerError)
    }

    fun showFailure() {
        viewState.postValue(ErrorState.FallbackError)
    }

    /**
     * Logged in means stored secrets exist.
     */
    fun isLoggedIn() = secrets != null

    // Launches the block on the IO dispatcher unless a job with the same name is still running.
    fun jobify(jobName: String, context: CoroutineExceptionHandler? = null, showLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) {
        // A duplicate name drops the block instead of queueing it.
        if (jobName in jobs) return
        // A handler passed as context replaces the default one, so errors reach handleError only
        // if that handler calls it.
        val job = viewModelScope.launch(context ?: exceptionHandler) {
            if (showLoading) {
                // The count is raised on Main before the block runs, so observers see loading
                // state first.
                withContext(Dispatchers.Main) {
                    loadingCount.incrementValue()
                }
            }
            // The block runs on IO. LiveData updates inside it should use postValue, as the
            // methods of this class do.
            withContext(Dispatchers.IO) {
                block(this)
            }
        }
        jobs[jobName] = job
        // Runs when the job completes normally, fails or is cancelled. The decrement is posted on
        // Main to match the increment, and the name is then freed.
        job.invokeOnCompletion {
            if (showLoading) {
                viewModelScope.launch(Dispatchers.Main) {
                    loadingCount.decrementValue()
                }
            }
            jobs.remove(jobName)
        }
    }
}
