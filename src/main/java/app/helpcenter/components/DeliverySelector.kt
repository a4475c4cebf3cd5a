/*
 * Shows a heading over the deliveries linked to a problem and lets the user pick one. A single
 * delivery is shown as one fixed card. Any other count goes in a horizontal pager with a
 * DeliveryPager below it, and both share one PagerState. Selection is owned by the caller: each
 * card compares itself to selectedDelivery and reports taps through onDeliverySelected.
 */
package app.helpcenter.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.problem.ProblemDeliveryUiState
import app.theme.AppTextStyles
import app.theme.NeutralColors
import app.ui.components.DeliveryPager
import com.garlenex.R as Res
import kotlinx.coroutines.launch

@Composable
fun DeliverySelector(
    deliveries: List<ProblemDeliveryUiState>,
    selectedDelivery: ProblemDeliveryUiState,
    onDeliverySelected: (ProblemDeliveryUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    // animateScrollToPage is a suspend call, so the pager's page callback needs a scope; this one
    // is cancelled when the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.help_center_select_delivery),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = NeutralColors.tone2,
            style = AppTextStyles.BodyTextStyles.bodyLarge
        )

        // `first()` is safe here because the size is exactly one. An empty list falls to the pager
        // branch with zero pages, leaving only the heading visible.
        if (deliveries.size == 1) {
            val delivery = deliveries.first()

            DeliveryCard(
                delivery = delivery,
                isSelected = delivery == selectedDelivery,
                onClick = { onDeliverySelected(delivery) },
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp)
            )
        } else {
            // Swiping or animating the pager only moves the visible page and never changes the
            // selection. Only tapping a card calls onDeliverySelected.
            val pagerState = rememberPagerState(pageCount = { deliveries.size })

            // The 20dp horizontal content padding, together with 10dp spacing, leaves room at the
            // sides beside the current card.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 20.dp),
                pageSpacing = 10.dp
            ) { page ->
                val delivery = deliveries[page]

                // Selection is decided by equals, so two deliveries that compare equal would both
                // be highlighted.
                DeliveryCard(
                    delivery = delivery,
                    isSelected = delivery == selectedDelivery,
                    onClick = { onDeliverySelected(delivery) },
                    modifier = Modifier.padding(top = 10.dp)
                )
            }

            // The callback's Int is used as a page index. For example, with three deliveries,
            // selecting 2 animates the pager to the last card.
            DeliveryPager(
                pageCount = deliveries.size,
                state = pagerState,
                onPageSelected = { coroutineScope.launch { pagerState.animateScrollToPage(it) } },
                modifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
