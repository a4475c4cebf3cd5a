/*
 * Turns a help-center problem, looked up by problemId, into screen state and routes the user's
 * taps to navigation and call callbacks. loadProblem builds one ProblemUiState from the problem,
 * its sub-problems, related FAQ articles, ongoing deliveries and allowed actions, and publishes it
 * through uiState. selectDelivery then swaps the chosen delivery inside that state, and
 * contactInfo reads it back, so calls, chat, form and sub-problem navigation use the delivery
 * currently picked. problemId and fallbackContact must be set before loadProblem runs.
 */
package app.helpcenter.problem

import android.app.Application

import app.fentebex.problemMessage
import app.fentebex.problemTitle
import app.fentebex.toModel
import app.problem.ProblemAction.ClientPhoneAction
import app.problem.ProblemAction.SupportPhoneAction
import app.problem.DeliveryAdditionalInformationUiState
import app.problem.ProblemAction.DrivePhoneAction
import app.problem.ProblemAction.PendingAction
import app.problem.ProblemAction
import app.problem.ProblemDeliveryUiState
import app.problem.ProblemUiState
import app.problem.SelectedDelivery
import app.problem.SubProblemUiState
import app.problem.ProblemAction.UnspecifiedAction
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.HelpCenterRepository
import app.repository.UserFileRepository
import app.repository.UserRepository

import com.garlenex.model.models.helpCenter.ActionPriority
import com.garlenex.model.models.helpCenter.ActionType
import com.garlenex.model.models.helpCenter.AdditionalInformation
import com.garlenex.model.models.helpCenter.FaqArticle
import com.garlenex.model.utils.zendesk.ZendeskApiException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ui.base.BaseAndroidViewModel

/**
 * Every navigation and call callback gets isLoggedIn() as its first argument.
 */
class HelpCenterProblemViewModel(
    private val application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val helpCenterRepository: HelpCenterRepository,
    private val deliveriesRepository: DeliveriesRepository,
    onLogout: () -> Unit,
    private val onShowProblem: (Boolean, String, SelectedDelivery?) -> Unit,
    private val onShowArticle: (Boolean, Long) -> Unit,
    private val onShowChat: (Boolean, String, SelectedDelivery?) -> Unit,
    private val onShowForm: (Boolean, String, String?) -> Unit,
    private val onCall: (Boolean, String) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    /**
     * When this is null, loadProblem does nothing and the state stays Loading.
     */
    var problemId: String? = null
    /**
     * Supplies phone numbers and the internal reference when no delivery list was built.
     */
    var fallbackContact: SelectedDelivery? = null

    /**
     * Starts at Loading and is only ever replaced by a Data value, never set back to Loading.
     */
    private val uiStateFlow = MutableStateFlow<ProblemState>(ProblemState.Loading)
    val uiState: StateFlow<ProblemState> = uiStateFlow

    /**
     * This is an empty string until the problem loads, and it is the subject passed to chat and
     * form.
     */
    val currentTitle: String
        get() = (uiStateFlow.value as? ProblemState.Data)?.problem?.title ?: ""

    // Uses the selected delivery when there is one, otherwise the contact passed in.
    val contactInfo: SelectedDelivery?
        get() {
            // Falls back while Loading, when no delivery information was built, or when none is
            // selected.
            val selected = (uiStateFlow.value as? ProblemState.Data)
                ?.problem?.deliveryAdditionalInformation?.selectedDelivery
                ?: return fallbackContact
            return SelectedDelivery(
                id = selected.id,
                internalReference = selected.internalReference,
                drivePhoneNumber = selected.drivePhoneNumber,
                clientPhoneNumber = selected.clientPhoneNumber,
            )
        }

    fun loadProblem() {
        jobify(jobName = "LOAD_PROBLEM", showLoading = false) {
            // This guard skips a second load once data exists, which keeps the delivery the user
            // selected.
            if (uiStateFlow.value is ProblemState.Data) return@jobify
            val id = problemId ?: return@jobify
            // An unknown id also leaves the state at Loading, with no error shown.
            val problem = helpCenterRepository.findProblem(id) ?: return@jobify

            val subProblems = problem.subProblems.map { sub ->
                SubProblemUiState(
                    id = sub.id,
                    title = sub.problemTitle(application),
                )
            }

            // A Zendesk API failure only empties the article list; other exceptions are not caught
            // here.
            val relatedArticles = try {
                helpCenterRepository.retrieveArticles(problem.id)
            } catch (e: ZendeskApiException) {
                null
            }.orEmpty()

            // This stays null for other problem types, for a null secrets, or for a null or empty
            // delivery list, and contactInfo then uses fallbackContact.
            var deliveryAdditionalInformation: DeliveryAdditionalInformationUiState? = null
            // Deliveries are fetched only for problems about an ongoing delivery, and only when
            // secrets has a value.
            if (problem.additionalInformation == AdditionalInformation.ONGOING_DELIVERY) {
                // Caching is off for this read and only current deliveries are asked for; the
                // first one returned becomes the initial selection.
                secrets?.let { secrets ->
                    deliveriesRepository.getDeliveries(
                        cachePolicy = CachePolicy(enabled = false),
                        secrets = secrets,
                        includeCurrent = true,
                        includeLast = false,
                    )?.map { it.toModel() }?.takeIf { it.isNotEmpty() }?.let { deliveries ->
                        deliveryAdditionalInformation = DeliveryAdditionalInformationUiState(
                            deliveries = deliveries,
                            selectedDelivery = deliveries.first(),
                        )
                    }
                }
            }

            val actions = mutableListOf<ProblemAction>()
            // The call buttons are offered from the selected delivery's numbers, as contactInfo
            // gives them, otherwise from fallbackContact's.
            val selected = deliveryAdditionalInformation?.selectedDelivery
            // Actions keep the order of problem.actions, and each is enabled only when its
            // priority is PRIMARY. Example: a PRIMARY CALL_CLIENT and a non-PRIMARY CALL_DRIVE,
            // with no delivery selected and a fallbackContact whose drive number is blank, give
            // one enabled ClientPhoneAction.
            problem.actions.forEach { action ->
                val result = when (action.type) {
                    // Once a delivery is selected, its number is used even when null or blank,
                    // which drops the button rather than falling back to fallbackContact.
                    ActionType.CALL_CLIENT -> (if (selected != null) selected.clientPhoneNumber else fallbackContact?.clientPhoneNumber)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { purchaserPhoneNumber ->
                            ClientPhoneAction(
                                isEnabled = action.priority == ActionPriority.PRIMARY,
                                clientPhoneNumber = purchaserPhoneNumber,
                            )
                        }

                    ActionType.CALL_DRIVE -> (if (selected != null) selected.drivePhoneNumber else fallbackContact?.drivePhoneNumber)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { drivePhoneNumber ->
                            DrivePhoneAction(
                                isEnabled = action.priority == ActionPriority.PRIMARY,
                                drivePhoneNumber = drivePhoneNumber,
                            )
                        }

                    // This action is dropped only when the customer-service phone is null.
                    ActionType.CALL_GARLENEX -> userRepository.customerServiceInfo?.phone
                        ?.let { customerServicePhoneNumber ->
                            SupportPhoneAction(
                                isEnabled = action.priority == ActionPriority.PRIMARY,
                                garlenexPhoneNumber = customerServicePhoneNumber,
                            )
                        }

                    // Form and chat actions carry no number, so they are always added; their
                    // targets are resolved in handleAction.
                    ActionType.FORM_GARLENEX -> PendingAction(
                        isEnabled = action.priority == ActionPriority.PRIMARY,
                    )

                    ActionType.CHAT_GARLENEX -> UnspecifiedAction(
                        isEnabled = action.priority == ActionPriority.PRIMARY,
                    )
                }
                // Call actions that produced null are skipped.
                result?.let(actions::add)
            }

            uiStateFlow.value = ProblemState.Data(
                ProblemUiState(
                    id = problem.id,
                    title = problem.problemTitle(application),
                    message = problem.problemMessage(application),
                    subProblems = subProblems,
                    faqArticles = relatedArticles,
                    actions = actions,
                    deliveryAdditionalInformation = deliveryAdditionalInformation,
                )
            )
        }
    }

    /**
     * An action's stored number is used only when contactInfo is null or lacks that number. Chat
     * receives the whole contact, and the form receives only its internal reference.
     */
    fun handleAction(action: ProblemAction) {
        when (action) {
            // A delivery picked after loading is the one called about.
            is ClientPhoneAction -> onCall(isLoggedIn(), contactInfo?.clientPhoneNumber ?: action.clientPhoneNumber)
            is DrivePhoneAction -> onCall(isLoggedIn(), contactInfo?.drivePhoneNumber ?: action.drivePhoneNumber)
            is SupportPhoneAction -> onCall(isLoggedIn(), action.garlenexPhoneNumber)
            is UnspecifiedAction -> onShowChat(isLoggedIn(), currentTitle, contactInfo)
            is PendingAction -> onShowForm(isLoggedIn(), currentTitle, contactInfo?.internalReference)
        }
    }

    fun openArticle(article: FaqArticle) =
        onShowArticle(isLoggedIn(), article.id)

    /**
     * This does nothing while Loading, and when there is no delivery information the copy stays
     * null. Picking the already selected delivery builds an equal state, which StateFlow does not
     * re-emit.
     */
    fun selectDelivery(delivery: ProblemDeliveryUiState) {
        uiStateFlow.value.let { state ->
            if (state is ProblemState.Data) {
                val additionalInformation = state.problem.deliveryAdditionalInformation
                uiStateFlow.value = ProblemState.Data(
                    state.problem.copy(
                        deliveryAdditionalInformation = additionalInformation?.copy(
                            selectedDelivery = delivery
                        )
                    )
                )
            }
        }
    }

    /**
     * Forwards the current contact with the sub-problem id, so the next problem receives the
     * delivery picked here.
     */
    fun openSubProblem(subProblemUiState: SubProblemUiState) {
        onShowProblem(isLoggedIn(), subProblemUiState.id, contactInfo)
    }
}
