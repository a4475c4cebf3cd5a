/*
 * Backs a profile edit screen. Taps and picker results go to the constructor callbacks, with the
 * current login state as the first argument. Phone checks, country loading and profile updates run
 * as tagged background jobs through jobify, and they report back through LiveData. Input errors go
 * to postFieldError instead. The draft image reference is set from outside and is the default
 * photo for updateUser.
 */
package profileform

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.garlenex.R
import app.delivery3.CountryList
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.CountriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class ProfileFormViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val countriesRepository: CountriesRepository,
    onLogout: () -> Unit,

    private val onVerifyPhoneClicked: (Boolean, String) -> Unit,
    private val onEditPasswordClicked: (Boolean) -> Unit,
    private val onGalleryClicked: (Boolean) -> Unit,
    private val onCameraClicked: (Boolean) -> Unit,
    private val onUserUpdated: (Boolean) -> Unit,
    private val onContactClicked: (Boolean, String) -> Unit,
    private val onCameraResult: (Boolean, Uri) -> Unit,
    private val onGalleryResult: (Boolean, String) -> Unit
) : BaseAndroidViewModel(
    application = application,
    userRepository = userRepository,
    appRepository = appRepository,
    userFileRepository = userFileRepository,
    onLogout = onLogout
) {


    /**
     * Each kind of background work has its own tag, which is passed to jobify.
     */
    companion object {
        private const val TAG_JOB_CHECK_PHONE = "JOB_CHECK_PHONE"
        private const val TAG_JOB_GET_COUNTRIES = "JOB_GET_COUNTRIES"
        private const val TAG_JOB_UPDATE_USER = "JOB_UPDATE_USER"
    }

    /*
     * Uri de l'image récupérée, envoyée lors de la mise à jour du profil.
     */
    var draft: String? = null

    /**
     * Gets a new object each time a profile update call returns, so observers react to the event
     * itself rather than to its value.
     */
    val updateDone = MutableLiveData<Any>()
    /**
     * Holds the last phone number that went through a forced repository check.
     */
    val phoneState = MutableLiveData<String>()
    val countriesState: MutableLiveData<CountryList> = MutableLiveData<CountryList>()

    /**
     * This method and the other forwarders only pass isLoggedIn() to the callback, so the callback
     * can branch on the login state.
     */
    fun openCamera() {
        onCameraClicked(isLoggedIn())
    }

    fun handleCameraResult(photoUri: Uri) {
        onCameraResult(isLoggedIn(), photoUri)
    }

    fun checkPhone(phone: String, forceUpdate: Boolean) {
        jobify(TAG_JOB_CHECK_PHONE) {
            // When forceUpdate is false, the repository is never called and only the phone format
            // error is posted. phoneState is set only after a forced check returns.
            if (forceUpdate == false) {
                postFieldError(R.string.error_user_phone_format)
            }
            else {
                userRepository.checkPhone(CachePolicy(false), phone)
                phoneState.postValue(phone)
            }
        }
    }

    /**
     * Does nothing and returns null when no customer service info is available.
     */
    fun contactSupport() = userRepository.customerServiceInfo?.let {
        onContactClicked(
            isLoggedIn(),
            it.phone
        )
    }

    fun editPassword() {
        onEditPasswordClicked(isLoggedIn())
    }

    fun openGallery() {
        onGalleryClicked(isLoggedIn())
    }

    fun handleGalleryResult(imageUri: String) {
        onGalleryResult(isLoggedIn(), imageUri)
    }

    fun loadCountries() {
        jobify(TAG_JOB_GET_COUNTRIES) {
            // Allows cached data, unlike the phone check and the update. Nothing is posted when
            // the repository returns null.
            countriesRepository.getCountries(CachePolicy(true))?.also {
                countriesState.postValue(CountryList(rawCountries = it))
            }
        }
    }

    /**
     * draft defaults to the value the property holds at the moment of the call.
     */
    fun updateUser(
        firstName: String,
        lastName: String,
        birthdate: String,
        telephone: String,
        email: String,
        draft: String? = this.draft
    ) {
        jobify(TAG_JOB_UPDATE_USER) {
            // Only the first empty field is reported. For example, an empty last name and an empty
            // email post only error_last_name. The birthdate is never checked.
            if (firstName.isEmpty()) {
                postFieldError(R.string.error_first_name)
            }
            else if (lastName.isEmpty()) {
                postFieldError(R.string.error_last_name)
            }
            else if (telephone.isEmpty()) {
                postFieldError(R.string.error_user_phone_format)
            }
            else if (email.isEmpty()) {
                postFieldError(R.string.error_email_format)
            }
            else {
                // When secrets is null, nothing is sent, no error is posted and updateDone stays
                // unchanged.
                secrets?.also {
                    userRepository.updateUser(
                        CachePolicy(false),
                        it,
                        firstName,
                        lastName,
                        birthdate,
                        telephone,
                        email,
                        photo = draft,
                    )
                    updateDone.postValue(Any())
                }
            }
        }
    }

    fun userUpdated() {
        onUserUpdated(isLoggedIn())
    }

    fun verifyPhone(phone: String) {
        onVerifyPhoneClicked(isLoggedIn(), phone)
    }
}
