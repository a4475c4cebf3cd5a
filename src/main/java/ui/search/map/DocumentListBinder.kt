package ui.search.map

import com.garlenex.R
import com.garlenex.model.models.userFile.DocumentStatus
import app.binding.MapPanelBinding
import app.util.toggleVisibility
import app.delivery3.DocumentsUiState

internal class DocumentListBinder(
    private val documentsState: DocumentsUiState,
    private val fragment: MapFragment
) : (MapPanelBinding) -> Unit {

    /**
     * Manage the submission documents progression.
     */
    private fun bindDocuments(binding: MapPanelBinding) {
        // Three fixed items; a status other than NOT_SENT counts as submitted.
        val items = listOf(
                ProfileCompletionItem(
                    title = R.string.phone_submission,
                    checked = documentsState.isPhoneVerified,
                    action = FirstAction(fragment = fragment)
                ),
                ProfileCompletionItem(
                    title = R.string.shopper_policy_submission,
                    checked = documentsState.summary.galneRexStatus != DocumentStatus.NOT_SENT,
                    action = SecondAction(fragment = fragment)
                ),
                ProfileCompletionItem(
                    title = R.string.identity_submission,
                    checked = documentsState.summary.identityStatus != DocumentStatus.NOT_SENT,
                    action = ThirdAction(fragment = fragment)
                )
            )

        // The invoice item exists only while an upload is in progress; otherwise it is null and
        // filtered out below.
        val shopperInvoice = when (documentsState.uploadInProgress) {
            true -> {
                ProfileCompletionItem(
                    title = documentsState.tutorial.titleRes,
                    checked = !documentsState.needsUpload,
                    action = DeliveryDetailsAction(
                        fragment = fragment,
                        documentsState = documentsState
                    )
                )
            }
            else           -> null
        }

        val termsSigning = ProfileCompletionItem(
            title = R.string.terms_signing,
            checked = documentsState.summary.ibanStatus !in listOf(
                DocumentStatus.NOT_SENT,
                DocumentStatus.PENDING
            ),
            action = DeliveryStatusAction(fragment = fragment, documentsState = documentsState)
        )
        // Unchecked items sort first because false is less than true; the sort is stable, so the
        // declared order is kept within each group.
        val list = items
                .plus(element = shopperInvoice)
                .plus(element = termsSigning)
                .filterNotNull()
                .sortedWith(comparator = DocumentStatusComparator())
        // The banner shows while submission is not yet possible.
        binding.completionBanner.toggleVisibility(!documentsState.canSubmit)
        binding.completionDocuments.adapter = ProfileCompletionAdapter(items = list)
        binding.gauge.apply {
            // For example, 3 checked of 5 items gives a gauge of 3 out of 5; total is 4 when the
            // invoice item is absent.
            value = list.count { item: ProfileCompletionItem -> item.checked }
            total = list.size
        }
        // Deliveries can be picked only once the documents allow submission.
        fragment.deliveryAdapter.setEnabled(enabled = documentsState.canSubmit)
    }

    override fun invoke(binding: MapPanelBinding) {
        bindDocuments(binding = binding)
    }
}
