/*
 * Builds the profile documents screen as a vertical list of tappable rows from the account status
 * stream. onViewCreated observes the shared account status, and each emission goes through
 * onDocumentStatuses, which picks the identity row (delegating mixed cases to createStatusItem),
 * assembles every row and sets a fresh MenuAdapter. Two launch flags are copied into the view
 * model's loading and saving fields in onCreate; after layout they make one row click itself once
 * and are then cleared. Row actions either call the view model's trigger methods or open a status
 * dialog.
 */
package app.profile.documents

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.fromHtmlCompat
import app.util.observeNonNull
import com.garlenex.R
import app.binding.RecyclerScrollBinding
import com.garlenex.model.models.userFile.DocumentStatus
import app.delivery3.DocumentsUiState as AccountStatusData
import app.delivery3.DocumentAlert
import app.delivery3.DocumentsState
import ui.base.BaseFragment
import app.dialog.MessageDialog

class DocumentsFragment : BaseFragment<SettingsViewModel, RecyclerScrollBinding>(
    SettingsViewModel::class.java,
    RecyclerScrollBinding::inflate,
    "Mon Profil - Mes documents",
    "profile_documents"
) {
    /**
     * Reads the BaseFragment view model on each access, so the flags written in onCreate and read
     * after layout belong to the same object.
     */
    private val hostViewModel: SettingsViewModel get() = viewModel

    /**
     * Each step color bundles two drawables and a line color resource; createStatusItem picks one
     * of these four per timeline step.
     */
    private val pendingStepColor: TimeLineItemColor =
            TimeLineItemColor(R.drawable.ic_timeline_validated, R.drawable.ic_circle_orange, R.color.documents_timeline_line_orange)
    private val refusedStepColor : TimeLineItemColor = TimeLineItemColor(R.drawable.ic_timeline_error, R.drawable.ic_circle_grey, R.color.documents_timeline_line_red)
    private val notSentStepColor : TimeLineItemColor = TimeLineItemColor(R.drawable.ic_timeline_remaining, R.drawable.ic_dot_grey, R.color.grey_brand)
    private val validatedStepColor = TimeLineItemColor(R.drawable.ic_timeline_current, R.drawable.ic_checked, R.color.green_brand)

    companion object {
        // Both flags go into the arguments bundle and are read back in onCreate, where a missing
        // key defaults to false.
        fun newInstance(clickIdCard: Boolean, clickNationalId: Boolean): DocumentsFragment {
            return DocumentsFragment().apply {
                arguments = bundleOf(
                    "CLICK_ID_CARD" to clickIdCard,
                    "CLICK_NATIONAL_ID" to clickNationalId
                )
            }
        }
    }

    /**
     * Maps a status to a row icon; any status not listed, REFUSED included, yields 0.
     */
    private fun DocumentStatus.iconRes(): Int = when (this) {
        DocumentStatus.VALIDATED -> R.drawable.ic_checked
        DocumentStatus.NOT_SENT -> R.drawable.ic_circle_grey
        DocumentStatus.PENDING -> R.drawable.ic_circle_orange
        else -> 0
    }

    /**
     * Called with needsUpload: true gives the grey circle and false gives the check mark.
     */
    private fun Boolean.iconRes(): Int = when (this) {
        true -> R.drawable.ic_circle_grey
        false -> R.drawable.ic_checked
    }

    /**
     * Builds the identity row for every combination the caller does not handle itself; branches
     * are checked top to bottom and the first match wins. If none match, the base item comes back
     * with no description and a null timeline while showIdTimeline stays true.
     */
    private fun createStatusItem(summary : DocumentsState): DocumentsMenuItem {
        var statusItem = DocumentsMenuItem(
            titleRes = R.string.profile_shopper_documents,
            action = {},
            showIdTimeline = true,
            timeLineItems = null)

        // The leading space sits between the step label and this suffix when the two are joined
        // below.
        val remaining = " " + getString(R.string.remaining)
        val completed = " "+ getString(R.string.completed)

        when {
            // Checked first, so a pending first step hides any second-step state, even a refused
            // one.
            summary.garlenexStatus == DocumentStatus.PENDING -> {
                statusItem =
                        statusItem.copy(
                            description = getString(R.string.garlenex_doc_pending_status_desc),
                            action = { showStatusDialog(DocumentStatus.PENDING) },
                            timeLineItems = Pair(
                                TimeLineItem(pendingStepColor, "${getString(R.string.garlenex_doc_pending_status)}$remaining"),
                                TimeLineItem(notSentStepColor, "${getString(R.string.doc_not_sent_status)}$completed")
                            )
                        )
            }
            // Also covers a validated first step with the second not sent; for example, first
            // REFUSED with second PENDING lands here, not in the refused branch below.
            summary.mangoStatus == DocumentStatus.PENDING ||
                (summary.mangoStatus == DocumentStatus.NOT_SENT && summary.garlenexStatus == DocumentStatus.VALIDATED) -> {
                statusItem = statusItem.copy(
                    description = getString(R.string.garlenex_doc_plus_mango_pending_status_pending_desc),
                    action = { showStatusDialog(DocumentStatus.PENDING) },
                    timeLineItems = Pair(
                        TimeLineItem(validatedStepColor, "${getString(R.string.doc_validated_status)}$remaining"),
                        TimeLineItem(pendingStepColor, "${getString(R.string.garlenex_doc_pending_status)}$completed")
                    )
                )
            }
            summary.garlenexStatus == DocumentStatus.REFUSED -> {
                // With a reason, the fragment is the status label plus the bold reason title; with
                // none it is empty, leaving just the description, a space and the suffix.
                val reasonText = summary.garlenexReason?.let { reason ->
                    val text = getString(R.string.statut)+" <b>" + getString(
                        reason.titleRes
                    ) + "</b> "
                    text
                } ?: ""
                // The HTML is parsed and turned back into a String because description is a String
                // field.
                statusItem = statusItem.copy(
                    description =
                            "${getString(R.string.garlenex_doc_refused_status_desc)} $reasonText${getString(R.string.garlenex_doc_refused_status_desc_suffix)}"
                                .fromHtmlCompat()
                                .toString(),
                    iconRes = R.drawable.ic_doc_not_validated,
                    action = { hostViewModel.triggerIdentityHub() },
                    timeLineItems = Pair(
                        TimeLineItem(refusedStepColor, "${getString(R.string.garlenex_doc_refused_status)}$remaining"),
                        TimeLineItem(notSentStepColor, "${getString(R.string.doc_not_sent_status)}$completed")
                    )
                )
            }
            // Reached only when the first step is neither pending nor refused and the second is
            // not pending; it reuses the first step's refused suffix and label and keeps the
            // default icon.
            summary.mangoStatus == DocumentStatus.REFUSED -> {
                val reasonText = summary.mangoReason?.let { reason ->
                    val text = getString(R.string.statut) + " <b>" + getString(
                        reason.titleRes
                    ) + "</b> "
                    text
                } ?: ""
                statusItem = statusItem.copy(
                    description = "${getString(R.string.mango_doc_refused_status_desc)} $reasonText${getString(R.string.garlenex_doc_refused_status_desc_suffix)}"
                        .fromHtmlCompat()
                        .toString(),
                    action = { hostViewModel.triggerIdentityHub() },
                    timeLineItems = Pair(
                        TimeLineItem(validatedStepColor, "${getString(R.string.doc_validated_status)}$remaining"),
                        TimeLineItem(refusedStepColor, "${getString(R.string.garlenex_doc_refused_status)}$completed"),
                    )
                )
            }
        }
        return statusItem
    }

    /**
     * Runs on every emission and replaces the adapter, so the rows always match the latest state.
     */
    private fun onDocumentStatuses(uiState: AccountStatusData) {
        val summary = uiState.summary
        val statusItem =
            when {
                // A first step not sent wins over any second-step status and gives a plain row
                // with no timeline.
                summary.garlenexStatus == DocumentStatus.NOT_SENT -> {
                    DocumentsMenuItem(
                        titleRes = R.string.profile_shopper_documents,
                        description = getString(R.string.doc_not_sent_status_desc),
                        iconRes = R.drawable.ic_circle_grey,
                        action = { hostViewModel.triggerIdentityHub() },
                    )
                }
                // Only both steps validated gives the checked row; every other combination goes to
                // createStatusItem.
                summary.mangoStatus == DocumentStatus.VALIDATED && summary.garlenexStatus == DocumentStatus.VALIDATED -> {
                    DocumentsMenuItem(
                        titleRes = R.string.profile_shopper_documents,
                        description = getString(R.string.garlenex_doc_validated_status_desc),
                        iconRes = R.drawable.ic_checked,
                        action = { showStatusDialog(DocumentStatus.VALIDATED) },
                    )
                }
                else -> {
                    createStatusItem(summary)
                }
            }

        // Row order fixes the adapter positions used below: charter at 0, identity at 1, the
        // upload row at 2 only while uploadInProgress, and IBAN last at 2 or 3.
        val items =
            listOf(
                DocumentsMenuItem(
                    titleRes = R.string.shopper_charter_title,
                    description = getString(R.string.shopper_charter_desc),
                    iconRes = summary.galneRexStatus.iconRes(),
                    action = { hostViewModel.triggerGalneRex() },
                ),
                statusItem,
            ) +
                (if (uiState.uploadInProgress) {
                    listOf(
                        DocumentsMenuItem(
                            titleRes = uiState.tutorial.titleRes,
                            description = getString(uiState.tutorial.elevationRes), // the number's label: subtitleRes is the form's confirmation, filled there
                            iconRes = uiState.needsUpload.iconRes(),
                            action = { hostViewModel.triggerNationalId(uiState.needsUpload) },
                        ),
                    )
                } else {
                    emptyList()
                }) +
                listOf(
                    DocumentsMenuItem(
                        titleRes = R.string.iban,
                        description = getString(R.string.iban_status),
                        iconRes = summary.ibanStatus.iconRes(),
                        action = {
                            when (summary.ibanStatus) {
                                // The status is captured when the list is built, so a tap uses the
                                // value from the emission that built this row.
                                DocumentStatus.NOT_SENT -> hostViewModel.triggerEditIban()
                                else -> hostViewModel.triggerInfoIban()
                            }
                        },
                    ),
                )

        withBinding {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = MenuAdapter(items)
            // Only the Complete alert changes the header; every other alert value shares the
            // validation title.
            titleText.text = when(summary.alert){
                DocumentAlert.Complete -> getString(R.string.profile_shopper_one_time_upload)
                else -> getString(R.string.profile_shopper_validation)
            }

            // Open the requested item automatically once the list is laid out
            recyclerView.post {
                // loading targets the identity row at 1; saving targets the upload row at 2, and
                // only while that row exists, since otherwise position 2 is the IBAN row.
                val card = when {
                    hostViewModel.loading -> recyclerView.findViewHolderForAdapterPosition(1)
                    hostViewModel.saving && uiState.uploadInProgress ->
                        recyclerView.findViewHolderForAdapterPosition(2)
                    else -> null
                }
                // The flags are cleared only once a holder is found, so if the row is not bound
                // yet they survive and the next emission tries again.
                if (card != null) {
                    hostViewModel.loading = false
                    hostViewModel.saving = false
                    card.itemView?.performClick()
                }
            }
        }
    }

    private fun showStatusDialog(status: DocumentStatus) {
        // Destructuring the two-element list gives the title, then the message; statuses other
        // than VALIDATED and PENDING return without a dialog.
        val (title, message) =
            when (status) {
                DocumentStatus.VALIDATED -> listOf(R.string.doc_validated_status_title, R.string.doc_validated_status_desc)
                DocumentStatus.PENDING -> listOf(R.string.doc_pending_status, R.string.doc_pending_status_desc)
                else -> return
            }

        MessageDialog.Builder(requireContext())
            .setStyle(R.style.AppTheme_Dialog_AlertDesign_Minimal)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, onClick = { it.dismissAllowingStateLoss() })
            .build()
            .show(childFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the flags keep whatever value the view model already had.
        val args = arguments
        if (args != null) {
            hostViewModel.loading =
                    args.getBoolean("CLICK_ID_CARD", false)
            hostViewModel.saving =
                    args.getBoolean("CLICK_NATIONAL_ID", false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is bound to the view lifecycle, so updates stop when the view is destroyed
        // and begin again with a new view.
        sharedViewModel.accountStatusLiveData.observeNonNull(
            viewLifecycleOwner,
            ::onDocumentStatuses,
        )
    }
}

// The documents state names the two identity steps idCardGarlenexStatus and idCardMangoStatus.
private val DocumentsState.garlenexStatus get() = idCardGarlenexStatus
private val DocumentsState.mangoStatus get() = idCardMangoStatus

/**
 * Private String-receiver form of the app.util helper, used by the description builders above.
 */
private fun String.fromHtmlCompat() = app.util.fromHtmlCompat(this)
