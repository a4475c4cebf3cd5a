/*
 * Collects a help-center ticket's subject, category and attachments, and sends the ticket through
 * HelpCenterRepository. sendAttachment copies a picked file into internal storage and uploads it.
 * It keeps the returned token as a TicketAttachment in the shared attachments list. sendTicket
 * later reads that list, so uploads must finish before sending for their tokens to be included.
 * The created request or a ZendeskApiException reaches the UI through the two LiveData fields.
 */
package app.ui.helpcenter

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.HelpCenterRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.ui.support.FileUtils
import com.garlenex.model.utils.zendesk.ZendeskApiException
import ui.base.BaseAndroidViewModel
import zendesk.support.CreateRequest
import zendesk.support.Request

class HelpCenterFormViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val helpCenterRepository: HelpCenterRepository,
    onLogout: () -> Unit,
    private val onFormSent: (Boolean) -> Unit,
) : BaseAndroidViewModel(
        application,
        userRepository,
        appRepository,
        userFileRepository,
        onLogout,
    ) {
    private var subject: String? = null

    private var category: String? = null

    /**
     * Compose snapshot list, so screens reading it recompose when uploads add entries or
     * removeAttachment drops one.
     */
    val attachments = mutableStateListOf<TicketAttachment>()

    /**
     * Joins only the non-null values: subject "Login" with category null gives "Login", and both
     * set gives "Login / Account".
     */
    val summary: String
        get() = listOfNotNull(subject, category).joinToString(" / ")

    val requestLiveData = MutableLiveData<Request?>()
    val errorLiveData = MutableLiveData<Throwable?>()

    fun setSubject(value: String?) {
        subject = value
    }

    fun setCategory(value: String?) {
        category = value
    }

    fun addAttachment(ticketAttachment: TicketAttachment): Boolean = attachments.add(ticketAttachment)

    /**
     * Throws for an index outside the list, as removeAt does.
     */
    fun removeAttachment(index: Int): TicketAttachment = attachments.removeAt(index)

    fun sendAttachment(
        context: Context,
        uri: Uri,
    ) {
        jobify("SEND_ATTACHMENT") {
            val fileName = with(FileUtils) { uri.getFileName(context) }

            val destinationFile = FileUtils.copyToInternalStorage(context, uri, fileName)
            // A failed copy ends the job with no upload and no attachment entry.
            if (destinationFile == null) {
                return@jobify
            }

            // The upload always declares image/jpeg, and only a non-null token leads to an entry
            // in attachments.
            val token = helpCenterRepository.sendAttachmentToZendesk(destinationFile, fileName, "image/jpeg")
            if (token != null) {
                addAttachment(TicketAttachment(uri, fileName, token))
            }
        }
    }

    fun sendTicket(
        objectField: String,
        message: String,
    ) {
        jobify("SEND_TICKET", showLoading = true) {
            val createRequest = CreateRequest()
            createRequest.setSubject(objectField)
            createRequest.setDescription(message)
            // Tokens are attached in list order, and the attachments field is left unset when
            // nothing was uploaded.
            if (attachments.isNotEmpty()) {
                createRequest.setAttachments(attachments.map { it.token })
            }

            try {
                val response = helpCenterRepository.createZendeskRequest(createRequest)
                requestLiveData.postValue(response)
            } catch (error: ZendeskApiException) {
                errorLiveData.postValue(error)
            }
        }
    }

    /**
     * Passes the current login state to the callback, so the caller can pick the next screen.
     */
    fun notifyFormSent() {
        onFormSent(isLoggedIn())
    }

    companion object
}
