/*
 * Builds the profile completion checklist from a documents state and binds it to the panel. It
 * fills the list, a gauge of checked items against the total, a banner and the delivery adapter's
 * enabled flag. Each item pairs a title resource and a checked flag with a click action that
 * forwards to the view model.
 */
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
        // These three items are always present. The two document steps count as checked once their
        // status is anything other than NOT_SENT.
        val items = listOf(
                ProfileCompletion(
                    title = R.string.phone_submission,
                    isChecked = documentsState.phoneVerified,
                    onClick = FirstAction(fragment = fragment)
                ),
                ProfileCompletion(
                    title = R.string.shopper_policy_submission,
                    isChecked = documentsState.summary.galneRexStatus != DocumentStatus.NOT_SENT,
                    onClick = SecondAction(fragment = fragment)
                ),
                ProfileCompletion(
                    title = R.string.identity_submission,
                    isChecked = documentsState.summary.idCardGarlenexStatus != DocumentStatus.NOT_SENT,
                    onClick = ThirdAction(fragment = fragment)
                )
            )

        // The upload item exists only when uploadInProgress is true; any other value yields null,
        // which filterNotNull drops.
        val shopperInvoice = when (documentsState.uploadInProgress) {
            true -> {
                ProfileCompletion(
                    title = documentsState.tutorial.titleRes,
                    isChecked = !documentsState.needsUpload,
                    onClick = DeliveryDetailsAction(
                        fragment = fragment,
                        documentsState = documentsState
                    )
                )
            }
            else           -> null
        }

        val termsSigning = ProfileCompletion(
            title = R.string.terms_signing,
            isChecked = documentsState.summary.ibanStatus !in listOf(
                DocumentStatus.NOT_SENT,
                DocumentStatus.PENDING
            ),
            onClick = DeliveryStatusAction(fragment = fragment, documentsState = documentsState)
        )
        // Sorting puts unchecked items before checked ones and keeps the build order within each
        // group.
        val list = items
                .plus(element = shopperInvoice)
                .plus(element = termsSigning)
                .filterNotNull()
                .sortedWith(comparator = DocumentStatusComparator())
        // The banner shows while the state cannot be submitted, and the same flag enables the
        // delivery adapter below.
        binding.completionBanner.toggleVisibility(!documentsState.canSubmit)
        binding.completionDocuments.adapter = ProfileCompletionAdapter(items = list)
        binding.gauge.apply {
            // Example: with the upload item present and three of five items checked, the gauge
            // gets value 3 and total 5. Without the upload item, the total is 4.
            value = list.count { item: ProfileCompletion -> item.isChecked }.toFloat()
            total = list.size.toFloat()
        }
        fragment.deliveryAdapter.setEnabled(enabled = documentsState.canSubmit)
    }

    override fun invoke(binding: MapPanelBinding) {
        bindDocuments(binding = binding)
    }
}
