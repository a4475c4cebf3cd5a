/*
 * Backs a country-selection step for document upload. It loads the country list into
 * countriesLiveData, saves the user's citizenship and home country through the user repository,
 * and passes a chosen country to the upload callback along with the login state and the preset
 * selectedCountry. Validity is a flag set from outside through setValid and read by checkValid.
 * The repository calls run inside jobify under fixed job names.
 */
package elvovo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ui.base.BaseAndroidViewModel
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.CountriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.ixsafen.UploadType
import app.delivery3.CountryList
import com.garlenex.R

class DocumentCountryAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val countriesRepository: CountriesRepository,
    onLogout: () -> Unit,
    private val onUploadDocuments: (Boolean, String, UploadType) -> Unit,
) : BaseAndroidViewModel(
    application = application,
    userRepository = userRepository,
    appRepository = appRepository,
    userFileRepository = userFileRepository,
    onLogout = onLogout
) {
    private var valid = false
    var selectedCountry: UploadType? = null

    val countriesLiveData = MutableLiveData<CountryList>()
    val updateLiveData = MutableLiveData<Any>()

    fun setValid(value: Boolean) {
        this.valid = value
    }

    /**
     * A field error is posted on every call made while the flag is false, and the flag is returned
     * unchanged.
     */
    fun checkValid(): Boolean {
        if (!valid) {
            postFieldError(R.string.country_not_found)
        }
        return valid
    }

    fun getCountries() {
        jobify("JOB_GET_COUNTRIES") {
            // The cached list is allowed here, and a null result posts nothing.
            countriesRepository.getCountries(CachePolicy(enabled = true))?.let { countriesList ->
                countriesLiveData.postValue(CountryList(rawCountries = countriesList))
            }
        }
    }

    fun updateCountries(citizenship: String, homeCountry: String) {
        jobify("JOB_UPDATE_COUNTRIES") {
            // With null secrets no request is sent and updateLiveData stays silent, so observers
            // get no completion signal.
            secrets?.let { secrets ->
                userRepository.updateUser(
                    cachePolicy = CachePolicy(enabled = false),
                    secrets = secrets,
                    citizenship = citizenship,
                    homeCountry = homeCountry
                )
                // The posted Any carries no data, and its arrival alone marks a finished update.
                updateLiveData.postValue(Any())
            }
        }
    }

    // Hands the chosen country to the upload flow; returns null when nothing is selected
    fun selectCountry(country: String) = selectedCountry?.apply {
        onUploadDocuments(isLoggedIn(), country, this)
    }
}
