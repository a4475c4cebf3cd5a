/*
 * Renders the help center home from its UI state: a placeholder while loading, then a scrollable
 * column of problem entries, an FAQ entry and an optional chat button. It keeps no state of its
 * own besides the scroll position. Every click is passed up through the callbacks, so the caller
 * decides what each one does.
 */
package ui.helpCenter.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.problem.SubProblemUiState
import com.garlenex.R
import app.theme.AppTextStyles
import app.theme.NeutralColors
import app.ui.components.EmptyState
import button.Button
import ui.helpCenter.home.HelpCenterHomeUiState.Data
import ui.helpCenter.home.HelpCenterHomeUiState.Loading
import ui.navigationblock.NavigationBlock

@Composable
fun HelpCenterHomeScreen(
    uiState: HelpCenterHomeUiState,
    onProblemClick: (SubProblemUiState) -> Unit,
    onFaqClick: () -> Unit,
    onChatClick: () -> Unit,
) {
    // Handles both subclasses of the sealed state, so any new subclass needs its own branch here.
    when (uiState) {

        is Loading -> {
            // While loading, only the empty-state placeholder is drawn, with no titles, entries or
            // buttons.
            EmptyState()
        }

        is Data -> {
            // Padding comes before verticalScroll in the chain, so the 20dp side margins stay
            // outside the scrolling content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.help_center_home_title),
                    modifier = Modifier.padding(top = 20.dp),
                    color = NeutralColors.tone2,
                    style = AppTextStyles.HeadlineTextStyles.headline
                )
                Text(
                    text = stringResource(id = R.string.help_center_home_problem_subtitle),
                    modifier = Modifier.padding(top = 5.dp),
                    color = NeutralColors.tone2,
                    style = AppTextStyles.BodyTextStyles.bodyLarge
                )
                // spacedBy puts 10dp between problem entries only, not above the first, which gets
                // the 20dp top padding instead.
                Column(
                    modifier = Modifier.padding(top = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Draws one block per problem in list order, all with the same truck icon, and
                    // a click hands back the whole problem state. An empty list leaves only this
                    // column's top padding.
                    uiState.problems.forEach { problem ->
                        NavigationBlock(
                            title = problem.title,
                            iconRes = R.drawable.delivery_truck_small,
                            onClick = {
                                onProblemClick(problem)
                            }
                        )
                    }
                }
                Text(
                    text = stringResource(id = R.string.help_center_home_faq_label),
                    modifier = Modifier.padding(top = 40.dp),
                    color = NeutralColors.tone2,
                    style = AppTextStyles.BodyTextStyles.bodyBold
                )
                // FAQ clicks go straight to the caller's callback with no extra handling here.
                NavigationBlock(
                    title = stringResource(id = R.string.help_center_home_faq_button_label),
                    iconRes = R.drawable.info,
                    modifier = Modifier.padding(top = 10.dp),
                    onClick = onFaqClick
                )
                // Without chat the column ends at the FAQ entry. With chat, the 20dp bottom
                // padding keeps space below the last item when scrolled to the end.
                if (uiState.isChatAvailable) {
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp, bottom = 20.dp),
                        text = stringResource(id = R.string.help_center_home_chat_button_label),
                        iconRes = R.drawable.chat,
                        onClick = onChatClick
                    )
                }
            }
        }

    }
}
