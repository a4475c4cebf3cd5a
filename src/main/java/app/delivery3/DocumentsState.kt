/*
 * Turns raw DocumentStatuses into display state: missing statuses default to PENDING, the four
 * documents are keyed by label, and one DocumentAlert sums them up. Refusal reasons come from
 * reasonFromCode, and several flags read the resolved statuses. Properties are set in declaration
 * order at construction, so statusesByLabel and alert rely on the statuses declared above them.
 */
package app.delivery3

import android.app.Application
import com.garlenex.model.models.userFile.DocumentStatus
import com.garlenex.model.models.userFile.DocumentStatuses
import com.garlenex.R

class DocumentsState(
    application: Application,
    documentStatuses: DocumentStatuses
) {
    val ibanStatus: DocumentStatus = documentStatuses.ibanStatus ?: DocumentStatus.PENDING
    /**
     * A null asBoolean result or a missing national ID both give EmptySummaryState; true gives pending,
     * false gives closed.
     */
    val nationalIdStatus: SummaryState = documentStatuses.nationalId?.asBoolean?.let {
        if (it) {
            SummaryState.LoadedSummaryState.PendingSummaryState
        } else {
            SummaryState.LoadedSummaryState.ClosedSummaryState
        }
    } ?: SummaryState.EmptySummaryState
    /**
     * Only a ClosedSummaryState exposes the ID string; pending or empty gives an empty number, and
     * a null asString also gives empty.
     */
    val nationalIdNumber: String = if (nationalIdStatus == SummaryState.LoadedSummaryState.PendingSummaryState ||
        nationalIdStatus == SummaryState.EmptySummaryState) "" else documentStatuses.nationalId?.asString ?: ""
    val galneRexStatus: DocumentStatus = documentStatuses.galneRexStatus ?: DocumentStatus.PENDING
    val idCardGarlenexStatus: DocumentStatus = documentStatuses.idCardGarlenexStatus ?: DocumentStatus.PENDING
    /**
     * When the Garlenex ID card is validated, an unsent mango card counts as pending, not missing.
     */
    val idCardMangoStatus: DocumentStatus = if ((documentStatuses.idCardGarlenexStatus == DocumentStatus.VALIDATED) &&
        (documentStatuses.idCardMangoStatus == DocumentStatus.NOT_SENT)) DocumentStatus.PENDING else (documentStatuses.idCardMangoStatus ?: DocumentStatus.PENDING)
    val ibanValidationUrl: String = documentStatuses.ibanValidationURL ?: ""
    /**
     * Labels come from resource strings, so if two resolve to the same text mapOf keeps only the
     * later pair and the other status drops out of the alert checks; the mango key is a literal so
     * the alert test can match it.
     */
    val statusesByLabel: Map<String, DocumentStatus> = mapOf(
        application.getString(R.string.account_doc_iban) to ibanStatus,
        application.getString(R.string.account_doc_state_id) to idCardGarlenexStatus,
        "mango" to idCardMangoStatus,
        application.getString(R.string.account_doc_other) to galneRexStatus
    )
    // A refused document, or a missing one other than the mango entry, requires action
    val alert: DocumentAlert = if (statusesByLabel.entries.any { (it.key != "mango" && it.value == DocumentStatus.NOT_SENT) || it.value == DocumentStatus.REFUSED }) {
        DocumentAlert.ActionRequired
    } else if (idCardMangoStatus == DocumentStatus.PENDING) {
        DocumentAlert.Waiting
    } else if (statusesByLabel.values.any { it == DocumentStatus.PENDING }) {
        DocumentAlert.PendingReview
    } else {
        DocumentAlert.Complete
    }
    val mangoReason: TripTitle? = reasonFromCode(documentStatuses.idCardMangoReason)
    val garlenexReason: TripTitle? = reasonFromCode(documentStatuses.idCardGarlenexReason)
    /**
     * A null IBAN status has already become PENDING here, so it counts as submitted.
     */
    val ibanSubmitted: Boolean = ibanStatus != DocumentStatus.NOT_SENT
    val ibanPendingWithUrl: Boolean = ibanStatus == DocumentStatus.PENDING && ibanValidationUrl.isNotEmpty()
    /**
     * Uses the raw status, so a null Garlenex status counts as not validated, although
     * idCardGarlenexStatus defaults it to PENDING.
     */
    val garlenexValidated: Boolean = listOf(DocumentStatus.PENDING, DocumentStatus.VALIDATED).contains(
        documentStatuses.idCardGarlenexStatus
    )

    /**
     * Maps a refusal reason code to a TripTitle step; an unknown code or null gives null, so
     * mangoReason and garlenexReason are null when no reason was sent.
     */
    fun reasonFromCode(code: String?): TripTitle? = when (code) {
        "DOCUMENT_INCOMPLETE" -> TripTitle.TripTitleStep5
        "DOCUMENT_HAS_EXPIRED" -> TripTitle.TripTitleStep4
        "UNREADABLE_DOCUMENT" -> TripTitle.TripTitleStep12
        "DOCUMENT_DO_NOT_MATCH_USER_DATA" -> TripTitle.TripTitleStep2
        "INCOMPLETE_DOCUMENT" -> TripTitle.TripTitleStep8
        "DOCUMENT_UNREADABLE" -> TripTitle.TripTitleStep7
        "SPECIFIC_CASE" -> TripTitle.TripTitleStep10
        "UNDERAGE_PERSON" -> TripTitle.TripTitleStep11
        "DOCUMENT_NOT_ACCEPTED" -> TripTitle.TripTitleStep6
        "WRONG_INFORMATION" -> TripTitle.TripTitleStep14
        "INVALID_DOCUMENT_DATE" -> TripTitle.TripTitleStep9
        "DOCUMENT_FALSIFIED" -> TripTitle.TripTitleStep3
        "USER_TOO_YOUNG" -> TripTitle.TripTitleStep13
        "DOCUMENT_DO_NOT_MATCH_ACCOUNT_DATA" -> TripTitle.TripTitleStep1
        else -> null
    }
}
