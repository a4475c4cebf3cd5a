/*
 * Models the app's navigation targets as a sealed set of screens, each passing an optional title
 * string resource and a back-stack flag up to Screen.TitledScreen, and each carrying its own
 * arguments as data class fields.
 */
package app.navigation

import app.coordinator.Screen
import app.problem.SelectedDelivery
import com.garlenex.R

/**
 * By default a screen has no title and keeps the back stack. Faq, Chat, Call and Article turn the
 * back stack off, while Form, Problem and Home keep it and supply a title.
 */
sealed class Destination(
    titleRes: Int? = null,
    backStackEnabled: Boolean = true
): Screen.TitledScreen(
    titleRes = titleRes,
    isBackStackEnabled = backStackEnabled
) {
    data object Faq : Destination(backStackEnabled = false)

    data class Chat(
        val problemName: String? = null,
        val selectedDelivery: SelectedDelivery? = null
    ) : Destination(backStackEnabled = false)

    data class Call(val phoneNumber: String) : Destination(backStackEnabled = false)

    data class Form(
        val problemName: String? = null,
        val deliveryInternalReference: String? = null,
    ) : Destination(titleRes = R.string.problem_form_title)

    data class Article(val articleId: Long) : Destination(backStackEnabled = false)

    data class Problem(
        val problemId: String,
        val previouslySelectedDelivery: SelectedDelivery? = null
    ) : Destination(titleRes = R.string.problems_home_title)

    data class Home(
        val showChat: Boolean = false,
        val showFaq: Boolean = false
    ) : Destination(titleRes = R.string.problems_home_title)
}
