/*
 * One problem as displayed: its sub-problems, FAQ articles and actions, with an optional message
 * and optional delivery details.
 */
package app.problem

import com.garlenex.model.models.helpCenter.FaqArticle

data class ProblemUiState(
    val id: String,
    val title: String,
    val message: String?,
    val subProblems: List<SubProblemUiState>,
    val faqArticles: List<FaqArticle>,
    val actions: List<ProblemAction>,
    val deliveryAdditionalInformation: DeliveryAdditionalInformationUiState?
)
