/*
 * Builds the Documents screen state from a user and its document statuses: a header, a summary,
 * and a tutorial picked by the header's delivery country, with a placeholder as fallback. Statuses
 * from several sources are merged into one map keyed by label, whose values mix DocumentStatus and
 * Boolean entries. That map drives the overall VerificationState, the submit flag and the
 * comma-separated list of missing documents. All values are computed once, at construction.
 */
package app.delivery3

import android.app.Application
import app.analytics.EventName
import app.onboarding.config.ScreenConfig
import com.garlenex.model.models.user.User
import com.garlenex.model.models.userFile.DocumentStatus
import com.garlenex.model.models.userFile.DocumentStatuses
import com.garlenex.R

/**
 * Determines what's displayed in the Documents view.
 */
class DocumentsUiState(
    application: Application,
    userModel: User,
    documentStatus: DocumentStatuses
) {
    val header = UserHeader(application, userModel)
    val summary = DocumentsState(application, documentStatus)
    val phoneVerified = userModel.verifiedPhone ?: false

    // raw numbers are string resource ids
    val tutorialsByCountry = mapOf(
        "BE" to
            ScreenConfig(
                2131952553,
                2131952552,
                2131952556,
                R.string.national_id_take_photo_title,
                R.string.national_id_take_photo_button,
                R.string.national_id_BE_rules_description_1,
                R.string.national_id_BE_rules_description_2,
                R.string.national_id_BE_rules_description_3,
                R.string.national_id_BE_rules_description_4,
                "Tutoriel Docs - National ID BE",
                "docs_tutorial_national_id_BE",
                EventName.NationalIdBeSent,
                R.string.docs_tutorial_layout_description,
                2, 11,
                2131952551,
                2131952218,
                2131952388
            )
    )
    val hasTutorial = tutorialsByCountry.containsKey(header.deliveryCountry)
    val tutorial = tutorialsByCountry.get(header.deliveryCountry) ?: ScreenConfig.PlaceholderScreenConfig
    /**
     * Both stay false for a country without a tutorial, whatever its national ID status.
     */
    val needsUpload = hasTutorial && summary.nationalIdStatus is SummaryState.LoadedSummaryState.PendingSummaryState
    /**
     * This holds for any LoadedSummaryState, not only the pending one.
     */
    val uploadInProgress = hasTutorial && summary.nationalIdStatus is SummaryState.LoadedSummaryState

    val identityStatuses = mapOf(
        application.getString(R.string.identity_iban_label) to summary.ibanStatus,
        application.getString(R.string.window_profil_theft_protection) to summary.galneRexStatus
    )
    val phoneStatuses = mapOf(application.getString(R.string.phone_title) to userModel.verifiedPhone)
    val tutorialFlags = mapOf(application.getString(tutorial.titleRes) to !needsUpload)
    val documentStatuses = mapOf(
        application.getString(R.string.window_profil_garlenex_card) to summary.idCardGarlenexStatus,
        "mango" to summary.idCardMangoStatus
    )

    /**
     * On a duplicate key the later map's value wins, so two equal label strings would silently
     * collapse into one entry.
     */
    val allStatuses = identityStatuses + phoneStatuses + documentStatuses + tutorialFlags

    /**
     * Blocked when any entry other than "mango" is NOT_SENT, any entry is REFUSED, the phone is
     * unverified (false or null) or an upload is needed. Boolean map entries never equal a
     * DocumentStatus, so they matter here only through the second check.
     */
    val state: VerificationState = if (!allStatuses.any { (it.key != "mango" && it.value == DocumentStatus.NOT_SENT) || it.value == DocumentStatus.REFUSED } &&
        !listOf(phoneVerified, !needsUpload).contains(false)) {
        // Ready takes priority over Pending: a pending mango, or an unsent mango once the garlenex
        // card is validated, is enough.
        if (summary.idCardMangoStatus == DocumentStatus.PENDING || (summary.idCardMangoStatus == DocumentStatus.NOT_SENT && summary.idCardGarlenexStatus == DocumentStatus.VALIDATED)) {
            VerificationState.Ready
        } else if (allStatuses.any { it.value == DocumentStatus.PENDING }) {
            VerificationState.Pending
        } else {
            // With every status VALIDATED, mango included, the result is Unknown, not Ready.
            VerificationState.Unknown
        }
    } else {
        VerificationState.Blocked
    }

    /**
     * Unlike state, this ignores mango and needs the garlenex card to be anything but NOT_SENT.
     */
    val canSubmit: Boolean =
        identityStatuses.values.all { it == DocumentStatus.VALIDATED } &&
            userModel.verifiedPhone == true && summary.idCardGarlenexStatus != DocumentStatus.NOT_SENT && !needsUpload

    /**
     * The "mango" key is internal; a refused mango is reported under the garlenex card label
     * instead, added once if not already listed.
     */
    val missingDocuments = allStatuses
        .filter { listOf(DocumentStatus.NOT_SENT, DocumentStatus.REFUSED, false).contains(it.value) }
        .keys
        .filterNot { it == "mango" }
        .let { documents ->
            val mango = application.getString(R.string.window_profil_garlenex_card)
            // False Booleans count as missing, so an unverified phone or a needed upload is
            // listed. A null verifiedPhone is not listed, although state treats it as unverified.
            if (mango !in documents && summary.idCardMangoStatus == DocumentStatus.REFUSED) documents + mango else documents
        }
        .joinToString()

    companion object
}
