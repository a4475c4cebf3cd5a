/*
 * Draws a row of 8 dp circular dots spaced 8 dp apart, one per page; the dot whose index equals
 * the pager state's current page takes tone3, the others tone8. A tap only passes the dot's index
 * to onPageSelected; nothing here scrolls the pager.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.NeutralColors

/** Page dots for a pager: the current page is highlighted, a tap on a dot asks for its page. */
@Composable
fun DeliveryPager(pageCount: Int, state: PagerState, onPageSelected: (Int) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Indices run from 0 to pageCount - 1; a count of zero or less draws no dots.
        repeat(pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(if (page == state.currentPage) NeutralColors.tone3 else NeutralColors.tone8, CircleShape)
                    .clickable { onPageSelected(page) }
            )
        }
    }
}
