/*
 * Prepares identity-document capture with the Ixsafen SDK. A token is fetched from the user file
 * repository, published on tokenLiveData, and combined with the country code and step factory to
 * build an SDK config. When the expiration handler's flow emits a non-null value, a fresh token is
 * fetched without cache and handed to the handler's refresh callback. After an upload, the
 * document ids are reported, the upload status is reset to pending and observers are signalled.
 */
package ui.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.garlenex.MainApplication
import com.garlenex.model.models.userFile.DocumentStatus
import com.garlenex.model.models.userFile.IxsafenToken
import kotlinx.coroutines.launch
import app.ixsafen.IxsafenDocumentsId
import app.ixsafen.IxsafenSettings
import app.ixsafen.UploadType

abstract class BaseIdentityHostAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val ixsafenTokenExpirationHandler: IxsafenSettings,
    onLogout: () -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    private var countryCode: String? = null

    private var flowStepFactory: UploadType? = null

    val uploadedDocuments: MutableLiveData<Any> = MutableLiveData()

    private val tokenLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        // Refreshes the token whenever the expiration handler signals it
        viewModelScope.launch {
            ixsafenTokenExpirationHandler.getExpirationFlow().collect {
                // Null emissions are ignored, so only a non-null value triggers a refresh.
                it ?: return@collect

                refreshIxsafenToken(ixsafenTokenExpirationHandler.getRefreshCallback())
            }
        }
    }

    fun createIxsafenConfig(token: String): IxsafenConfig? {
        // Returns null until both setFlowStepFactory and setCountryCode have given non-null
        // values.
        val factory = flowStepFactory ?: return null
        val code = CountryCode
            .values()
            .find {
                // Because find is inline, this return exits createIxsafenConfig itself when
                // countryCode is null. A set name matching no CountryCode falls back to FR.
                it.name == (countryCode ?: return null)
            }
            ?: CountryCode.FR
        return IxsafenConfig.builder(
            getApplication<MainApplication>().applicationContext,
        )
            .withSDKToken(token, ixsafenTokenExpirationHandler)
            .withCustomFlow(
                arrayOf<FlowStep>(factory.createStep(code)),
            )
            .build()
    }

    fun getIxsafenToken(useCache: Boolean = true) {
        jobify("JOB_GET_IXSAFEN_TOKEN") { fetchIxsafenToken(useCache) }
    }

    private suspend fun fetchIxsafenToken(useCache: Boolean): IxsafenToken? {
        // Without secrets no request is made and null is returned.
        return userFileRepository.getIxsafenToken(
            cachePolicy = CachePolicy(useCache),
            userSecrets = secrets ?: return null,
        )?.also {
            // postValue allows this to run off the main thread. A response with a null token
            // leaves the LiveData unchanged.
            it.token?.let { tokenLiveData.postValue(it) }
        }
    }

    fun getTokenLiveData(): MutableLiveData<String> {
        return tokenLiveData
    }

    fun notifyUploadedDocuments(documentsId: IxsafenDocumentsId) {
        jobify("JOB_NOTIFY_UPLOADED_DOCUMENTS") {
            userFileRepository.notifyUploadedDocuments(
                cachePolicy = CachePolicy(false),
                userSecrets = secrets ?: return@jobify,
                front = documentsId.frontDocumentId(),
                back = documentsId.backDocumentId(),
            )
            userFileRepository.resetUploadStatus(DocumentStatus.PENDING)
            // Each fresh Any() posts a new value, so observers receive a new event after every
            // upload.
            uploadedDocuments.postValue(Any())
        }
    }

    private fun refreshIxsafenToken(refreshCallback: (token: String?) -> Unit) {
        jobify("JOB_REFRESH_TOKEN") {
            // Passing false bypasses the cache so a stale token is not reused. If the fetch
            // returns null, the callback is not called.
            fetchIxsafenToken(false)?.let { refreshCallback(it.token) }
        }
    }

    fun setCountryCode(country: String?) {
        countryCode = country
    }

    fun setFlowStepFactory(factory: UploadType?) {
        flowStepFactory = factory
    }

    companion object PublicHelpers
}
