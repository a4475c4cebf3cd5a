package app.repository

import app.api.DocumentsApi
import app.util2.getDataOrThrow
import com.google.gson.JsonParser
import com.garlenex.model.models.user.Secrets
import com.garlenex.model.models.userFile.DocumentStatus
import com.garlenex.model.models.userFile.DocumentStatuses
import com.garlenex.model.models.userFile.IxsafenToken
import kotlinx.coroutines.flow.MutableStateFlow

class UserFileRepository(
    private val userFileServices: DocumentsApi
) {
    /**
     * Holds the cached statuses shared by the fetch, the update methods and onClear; as a
     * StateFlow it only notifies collectors when a new value differs from the current one.
     */
    private val documentStatuses: MutableStateFlow<DocumentStatuses?> = MutableStateFlow(null)
    /**
     * A plain field, so unlike documentStatuses its changes are not observable by collectors.
     */
    private var ixsafenToken: IxsafenToken? = null

    /**
     * Configures the policy with a reader of the in-memory value, a network fetch and a writer
     * that emits into documentStatuses, then calls get() to run it.
     */
    suspend fun getDocumentStatuses(cachePolicy: CachePolicy<DocumentStatuses>, userSecrets: Secrets) {
        cachePolicy.setMemoryFetcher { documentStatuses.value }
            .setFetchFromNetwork {
                userFileServices.getDocumentStatuses(userSecrets.userId.toString()).getDataOrThrow()
            }
            .setPutInMemory { documentStatuses.emit(it) }
            .get()
    }
    /**
     * Same chain as getDocumentStatuses, but the cache is the plain field and the result of get()
     * is returned to the caller.
     */
    suspend fun getIxsafenToken(cachePolicy: CachePolicy<IxsafenToken>, userSecrets: Secrets) = cachePolicy.setMemoryFetcher{ ixsafenToken }
        .setFetchFromNetwork {
            userFileServices.getIxsafenToken(userSecrets.userId.toString())
                .getDataOrThrow()
        }
        .setPutInMemory { ixsafenToken = it }
        .get()

    suspend fun notifyUploadedDocuments(cachePolicy: CachePolicy<Any>, userSecrets: Secrets, front: String?, back: String?) =
        cachePolicy.setFetchFromNetwork {
            // Either id may be null; the null is placed in the request map as it is.
            val requestModel = mapOf(
                "document_front_id" to front,
                "document_back_id" to back
            )
            userFileServices.uploadIxsafenDocument(userSecrets.userId.toString(), requestModel).getDataOrThrow()
        }.get()
    /**
     * Clears both caches so the next memory fetch finds nothing.
     */
    suspend fun onClear() {
        documentStatuses.emit(null)
        ixsafenToken = null
    }

    suspend fun setNationalId(
        cachePolicy: CachePolicy<Any>,
        userSecrets: Secrets,
        nationalId: String
    ) = cachePolicy
            .setFetchFromNetwork {
            val requestModel = mapOf("national_id" to nationalId)
            userFileServices.uploadNationalId(userSecrets.userId.toString(), requestModel)
        }.get()

    /**
     * Exposes the mutable flow itself, so callers can also emit into it.
     */
    fun getDocumentStatusesFlow() = documentStatuses
    suspend fun updateFrontStatus(front: DocumentStatus) {
        // When no statuses are cached, value?.copy yields null, so null is emitted and the cache
        // stays empty; the same holds for every update below.
        documentStatuses.emit(documentStatuses.value?.copy(ibanStatus = front))
    }
    suspend fun updateBackStatus(back: DocumentStatus) {
        documentStatuses.emit(documentStatuses.value?.copy(galneRexStatus = back))
    }
    suspend fun resetUploadStatus(uploadStatus: DocumentStatus) {
        // Sets both id card statuses in one emission, the second always back to NOT_SENT.
        documentStatuses.emit(
            documentStatuses.value?.copy(
                idCardGarlenexStatus = uploadStatus,
                idCardMangoStatus = DocumentStatus.NOT_SENT
            )
        )
    }
    suspend fun updateStatusMessage(statusMessage: String) {
        documentStatuses.emit(documentStatuses.value?.copy(ibanValidationURL = statusMessage))
    }
    suspend fun updateJsonPayload(jsonPayload: String) {
        // Throws if the text is not valid JSON or its root is not a primitive, before anything is
        // emitted.
        val jsonElement = JsonParser.parseString(jsonPayload).asJsonPrimitive
        documentStatuses.emit(documentStatuses.value?.copy(nationalId = jsonElement))
    }
    companion object
}
