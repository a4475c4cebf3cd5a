/*
 * Loads the country list into countriesData, then validates and submits bank details through the
 * wallet repository. updateIban checks the fields in order and stores the accepted values on the
 * view model before calling setIban. On success it marks the user file front status pending and
 * saves the mandate's redirect URL as the status message. It then fires redirectEvent. A
 * verification-code API error goes through exceptionHandler to onCodeNeeded with the stored
 * values, and any other error goes to handleError.
 */
package app.iban

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.CountriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.util.isValidIban
import com.garlenex.R
import com.garlenex.model.exceptions.ApiException
import com.garlenex.model.models.userFile.DocumentStatus
import app.delivery3.CountryList as CountriesData
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.base.BaseAndroidViewModel

internal class IbanFormAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    private val countriesRepository: CountriesRepository,
    onLogout: () -> Unit,
    private val onIbanUpdated: ((isLoggedIn: Boolean) -> Unit),
    private val onCodeNeeded: ((isLoggedIn: Boolean, iban: String, address: String, city: String, zipCode: String, country: String) -> Unit),
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
    companion object

    /**
     * Filled by loadCountries; nothing is posted when the repository returns null.
     */
    val countriesData = MutableLiveData<CountriesData>()
    /**
     * These fields hold the last submission that passed validation. updateIban sets them before
     * setIban so that exceptionHandler can pass them to onCodeNeeded if the API asks for a code.
     */
    var iban: String = ""
    var address: String = ""
    var city: String = ""
    var zipCode: String = ""
    var country: String = ""

    // Asks for a verification code when the API requires one, otherwise reports the error
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            if (throwable is ApiException.OthersException && throwable.keys.firstOrNull() == "VERIFICATION_CODE_NEEDED") {
                onCodeNeeded.invoke(isLoggedIn(), iban, address, city, zipCode, country)
                return@CoroutineExceptionHandler
            }
            // Every other throwable, including other API errors, goes to the base class error
            // handling.
            handleError(throwable)
        }

    fun loadCountries() {
        jobify(
            jobName = "JOB_GET_COUNTRIES",
            block = {
                val countries = countriesRepository.getCountries(CachePolicy(true))

                if (countries != null) {
                    countriesData.postValue(CountriesData(countries))
                }
            },
        )
    }

    /**
     * Gets a new Any on each successful submission.
     */
    val redirectEvent = MutableLiveData<Any>()

    fun invokeIbanUpdated() {
        onIbanUpdated.invoke(isLoggedIn())
    }

    /**
     * Returns without posting anything when secrets is null or setIban returns no mandate.
     */
    fun updateIban(
        iban: String,
        address: String,
        city: String,
        zipCode: String,
        country: String,
    ) {
        // The checks run in this order, and the first failure posts its message and stops. For
        // example, an empty address with an empty zip code gives only the address error. Country
        // is never checked for emptiness.
        jobify(
            jobName = "JOB_UPDATE_IBAN",
            context = exceptionHandler,
            block = {
                if (iban.isEmpty()) {
                    postFieldError(R.string.Iban_cannot_be_empty)
                    return@jobify
                }
                if (address.isEmpty()) {
                    postFieldError(R.string.Address_cannot_be_empty)
                    return@jobify
                }
                if (zipCode.isEmpty()) {
                    postFieldError(R.string.ZipCode_cannot_be_empty)
                    return@jobify
                }
                if (city.isEmpty()) {
                    postFieldError(R.string.City_cannot_be_empty)
                    return@jobify
                }
                if (!iban.isValidIban()) {
                    postFieldError(R.string.Please_provide_a_valid_IBAN)
                    return@jobify
                }

                this@IbanFormAndroidViewModel.iban = iban
                this@IbanFormAndroidViewModel.address = address
                this@IbanFormAndroidViewModel.city = city
                this@IbanFormAndroidViewModel.zipCode = zipCode
                this@IbanFormAndroidViewModel.country = country

                val secrets = secrets ?: return@jobify
                val mandate =
                    walletRepository.setIban(
                        CachePolicy(false),
                        secrets,
                        iban,
                        address,
                        city,
                        zipCode,
                        country,
                    )
                        ?: return@jobify

                userFileRepository.updateFrontStatus(DocumentStatus.PENDING)
                userFileRepository.updateStatusMessage(mandate.redirectUrl)
                redirectEvent.postValue(Any())
            },
        )
    }
}
