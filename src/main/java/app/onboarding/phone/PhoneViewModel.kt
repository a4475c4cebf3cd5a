/*
 * Holds sign-up form state for phone onboarding and runs country loading, phone checks and user
 * creation as named background jobs through jobify. The caller sets the form fields as plain
 * mutable properties before createUser reads them. Each job posts its results to LiveData for the
 * UI to observe. Navigation goes through the next and onCguClicked callbacks, and both get the
 * login state at the time of the call.
 */
package app.onboarding.phone

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.CountryList
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.CountriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.onesignal.OneSignal
import com.garlenex.MainApplication
import com.garlenex.R
import ui.base.BaseAndroidViewModel

class PhoneViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val countriesRepository: CountriesRepository,
    onLogout: () -> Unit,
    private val next: (isLoggedIn: Boolean, phoneNumber: String) -> Unit,
    private val onCguClicked: (Boolean, String) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
    var subscribeNewsletter = false
    var invitationCode: String? = null

    var email: String = ""
    var password: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var birthdate: String = ""
    private var country: String = ""
    var deliveryCountry: String = ""

    val countries = MutableLiveData<CountryList>()

    val phoneCheckResult = MutableLiveData<Boolean>()
    val userCreated = MutableLiveData<Unit>()

    fun loadCountries() {
        jobify("JOB_GET_COUNTRIES") {
            // A null result from getCountries leaves countries unchanged, so observers keep the
            // previous list and get no empty-list update.
            countriesRepository.getCountries(CachePolicy(true))?.let { countryList ->
                countries.postValue(CountryList(countryList))
            }
        }
    }

    fun submitPhone(phoneNumber: String) {
        // Passes isLoggedIn() as read at submit time, together with the raw, untrimmed phone
        // number.
        next(isLoggedIn(), phoneNumber)
    }

    fun onCguClick() {
        onCguClicked(isLoggedIn(), deliveryCountry)
    }

    /**
     * An empty or whitespace-only number posts a field error and false without calling the
     * repository. Otherwise true is posted only after checkPhone returns, so an exception from it
     * leaves phoneCheckResult unposted.
     */
    fun checkPhone(phoneNumber: String) {
        jobify("JOB_CHECK_PHONE") {
            if (phoneNumber.trim().isEmpty()) {
                postFieldError(R.string.auth_phone_error)
                phoneCheckResult.postValue(false)
            } else {
                userRepository.checkPhone(CachePolicy(false), phoneNumber)
                phoneCheckResult.postValue(true)
            }
        }
    }

    /**
     * Repeats the phone check without the blank-input guard before creating the user. If
     * createUser returns null, the job ends early and userCreated is not posted.
     */
    fun createUser(phoneNumber: String) {
        jobify("JOB_CREATE_USER") {
            userRepository.checkPhone(CachePolicy(false), phoneNumber)
            // tagId may be null when getDeviceState() returns null; it is passed through as is.
            val tagId = OneSignal.getDeviceState()?.userId
            val productName = getApplication<MainApplication>().getString(R.string.app_name)
            userRepository.createUser(
                CachePolicy(false),
                firstName,
                lastName,
                birthdate,
                phoneNumber,
                email,
                password,
                subscribeNewsletter,
                invitationCode,
                tagId,
                productName,
                deliveryCountry,
            ) ?: return@jobify
            userCreated.postValue(Unit)
        }
    }

    companion object
}
