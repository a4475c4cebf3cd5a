/*
 * Draws the help-center screen for one problem from a ProblemState. A Loading state gets a
 * placeholder. A Data state gets a fixed header above a scrolling body. The header has the title
 * and an optional delivery selector. The body has an optional info card and up to three listed
 * sections: FAQ articles, sub-problems and actions. The screen holds no state of its own apart
 * from the remembered scroll position. Each tap is handed straight to a caller-supplied callback,
 * together with the tapped item, so the caller decides what happens next.
 */
package app.helpcenter.problem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.problem.ProblemAction
import app.problem.ProblemDeliveryUiState
import app.problem.SubProblemUiState
import app.helpcenter.components.ContactActionButton
import app.helpcenter.components.DeliverySelector
import app.theme.AppTextStyles
import app.theme.NeutralColors
import com.garlenex.R
import app.ui.components.EmptyState
import app.ui.components.InfoCard
import com.garlenex.model.models.helpCenter.FaqArticle
import ui.navigationblock.NavigationBlock

/**
 * Any ProblemState other than Loading and Data matches the empty else branch and draws nothing.
 * Each of the four callbacks receives the exact item that was tapped, so the caller needs no index
 * lookups.
 */
@Composable
fun HelpCenterProblemScreen(
    uiState: ProblemState,
    onDeliverySelected: (ProblemDeliveryUiState) -> Unit,
    onSubProblemClick: (SubProblemUiState) -> Unit,
    onArticleClick: (FaqArticle) -> Unit,
    onActionClick: (ProblemAction) -> Unit,
    ) {
    // Loading shows an EmptyState placeholder, and only the Data branch reads uiState.problem.
    when (uiState) {
        ProblemState.Loading -> {
            // EmptyState is called without arguments, so the placeholder uses only its own
            // defaults.
            EmptyState()
        }

        is ProblemState.Data -> {
            // The is-check smart-casts uiState, which lets problem be read directly. Every section
            // below draws from this one value.
            val problem = uiState.problem

            // The title and delivery selector sit in this outer column, outside the scrolling one,
            // so they stay in place while the body beneath them scrolls. The 20dp horizontal
            // padding insets every child.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = problem.title,
                    style = AppTextStyles.HeadlineTextStyles.headline,
                    color = NeutralColors.tone2,
                    modifier = Modifier.padding(top = 20.dp)
                )

                // The selector appears only when deliveryAdditionalInformation is non-null. The
                // highlighted entry comes from state, so a tap changes the highlight only after
                // the caller supplies a new state.
                problem.deliveryAdditionalInformation?.let {
                    // requiredWidth overrides the padded parent's width so the selector spans the
                    // whole screen. For example, on a 360dp screen the parent offers 340dp after
                    // padding. The selector is still laid out at 360dp and centred, so it
                    // overhangs by 10dp on each side, reaching both screen edges.
                    DeliverySelector(
                        deliveries = it.deliveries,
                        selectedDelivery = it.selectedDelivery,
                        onDeliverySelected = onDeliverySelected,
                        modifier = Modifier
                            .requiredWidth(LocalConfiguration.current.screenWidthDp.dp)
                            .padding(top = 5.dp, bottom = 20.dp)
                    )
                }

                // The padding comes after verticalScroll, so the 20dp bottom space is part of the
                // scrolled content and shows below the last item. rememberScrollState keeps the
                // scroll offset across recompositions.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The info card is shown only when message is non-null. Its 20dp top padding
                    // separates it from the header.
                    problem.message?.let {
                        InfoCard(
                            text = it,
                            iconRes = R.drawable.ic_information,
                            modifier = Modifier
                                .padding(
                                    top = 20.dp
                                ),
                        )
                    }

                    // Each section heading is drawn only when its list is non-empty, so an empty
                    // list leaves no heading behind. The sections always appear in the order
                    // articles, sub-problems, actions.
                    if (problem.faqArticles.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.helpcenter_chat_title_possible_decisions),
                            style = AppTextStyles.BodyTextStyles.bodyBold,
                            color = NeutralColors.tone2,
                            modifier = Modifier
                                .padding(
                                    top = 20.dp,
                                    bottom = 10.dp
                                )
                        )
                        // spacedBy puts 10dp between neighbouring items only, with no gap before
                        // the first or after the last.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each article row shows the description as a subtitle cut to two
                            // lines. A tap forwards the whole article.
                            problem.faqArticles.forEach { article ->
                                NavigationBlock(
                                    title = article.title,
                                    subtitle = article.description,
                                    maxLines = 2,
                                    iconRes = R.drawable.ic_take_photo,
                                    onClick = {
                                        onArticleClick(article)
                                    }
                                )
                            }
                        }
                    }

                    if (problem.subProblems.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.helpcenter_chat_title_sub_problems),
                            style = AppTextStyles.BodyTextStyles.bodyBold,
                            color = NeutralColors.tone2,
                            modifier = Modifier
                                .padding(
                                    top = 20.dp,
                                    bottom = 10.dp
                                )

                        )
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Sub-problem rows show only a title with a chevron icon, with no
                            // subtitle or line limit.
                            problem.subProblems.forEach { subProblem ->
                                NavigationBlock(
                                    title = subProblem.title,
                                    iconRes = R.drawable.ic_chevron_right,
                                    onClick = {
                                        onSubProblemClick(subProblem)
                                    }
                                )
                            }
                        }
                    }

                    // The actions section follows the same non-empty rule as the two sections
                    // above it.
                    if (problem.actions.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.helpcenter_chat_title_actions),
                            style = AppTextStyles.BodyTextStyles.bodyBold,
                            color = NeutralColors.tone2,
                            modifier = Modifier
                                .padding(
                                    top = 20.dp,
                                    bottom = 10.dp
                                )

                        )
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // fillMaxWidth makes each button fill the padded column width, unlike
                            // the delivery selector, which spans the full screen.
                            problem.actions.forEach { action ->
                                ContactActionButton(
                                    action = action,
                                    onClick = {
                                        onActionClick(action)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                )
                            }
                        }
                    }
                }
            }
        }

        else -> {}
    }
}
