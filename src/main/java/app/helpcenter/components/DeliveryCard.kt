/*
 * Renders one selectable delivery option as a white, rounded, bordered card. The top row holds a
 * drive logo, the formatted day with the drive name beneath it, and a radio indicator pinned
 * top-right. Below that, two labeled rows show the withdrawal and delivery time ranges. The card
 * keeps no selection state of its own: the caller passes isSelected and receives taps through
 * onClick, and both the border color and the radio dot follow that flag. Positioning uses
 * ConstraintLayout references, with one shared end barrier lining both time values up in a single
 * column.
 */
package app.helpcenter.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import app.problem.ProblemDeliveryUiState
import app.theme.AccentColors
import app.theme.AppTextStyles.BodyTextStyles
import app.theme.AppTextStyles.HeadlineTextStyles
import app.theme.NeutralColors
import app.util.formatDayLabel
import app.util.formatRange
import com.garlenex.R

/**
 * Stateless, so a tap changes nothing visible until the caller flips the isSelected it passes back
 * in.
 */
@Composable
fun DeliveryCard(
    delivery: ProblemDeliveryUiState,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same interaction source, and therefore the ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The border stays 2dp wide in both states, so selecting a card changes only its color and
    // never its size.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        color = Color.White,
        border = BorderStroke(2.dp, if (isSelected) NeutralColors.tone3 else NeutralColors.tone4)
    ) {
        // clickable comes before padding, so the full card area, including the 20dp inset, takes
        // taps and shows the ripple.
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .clickable(
                    indication = ripple(
                        color = NeutralColors.tone5
                    ),
                    interactionSource = interactionSource,
                    onClick = onClick
                )
                .padding(20.dp)
        ) {
            // These ten references are only names; each placement below is set entirely by its own
            // constrainAs block.
            val (driveLogo, date, driveName, selectionIcon, withdrawalTimeIcon, withdrawalTimeText, withdrawalTimeValue, deliveryTimeIcon, deliveryTimeText, deliveryTimeValue) = createRefs()
            // Both time values start after the wider of the two titles
            val centerBarrier = createEndBarrier(withdrawalTimeText, deliveryTimeText)

            DriveLogo(
                tradeId = delivery.driveTradeId,
                tradeType = delivery.driveTradeType,
                modifier = Modifier
                    .size(35.dp)
                    .constrainAs(driveLogo) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            )

            // Linked between the logo's end and the parent's end, with bias 0f keeping the text
            // left-aligned instead of centered in that span.
            Text(
                text = delivery.date.formatDayLabel(LocalContext.current).uppercase(),
                style = HeadlineTextStyles.headline,
                color = NeutralColors.tone2,
                modifier = Modifier.constrainAs(date) {
                    top.linkTo(parent.top)
                    linkTo(
                        start = driveLogo.end,
                        end = parent.end,
                        startMargin = 10.dp,
                        endMargin = 10.dp,
                        bias = 0f
                    )
                }
            )

            // Same horizontal span as the date but with no end margin, so it can reach the card's
            // right inner edge.
            Text(
                text = delivery.driveName,
                style = BodyTextStyles.bodyLarge,
                color = NeutralColors.tone7,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.constrainAs(driveName) {
                    top.linkTo(date.bottom)
                    linkTo(
                        start = driveLogo.end,
                        end = parent.end,
                        startMargin = 10.dp,
                        bias = 0f
                    )
                    // Fixing the width to the constrained span lets maxLines = 1 and Ellipsis cut
                    // off long drive names rather than letting them overflow.
                    width = Dimension.fillToConstraints
                }
            )

            // onClick is null because the card's clickable is the only tap target. All four colors
            // are the same tone, so selected and unselected differ only by the filled dot.
            RadioButton(
                selected = isSelected,
                onClick = null,
                modifier = Modifier
                    .constrainAs(selectionIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .size(14.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = NeutralColors.tone3,
                    unselectedColor = NeutralColors.tone3,
                    disabledSelectedColor = NeutralColors.tone3,
                    disabledUnselectedColor = NeutralColors.tone3,
                )
            )

            // Linking both top and bottom to the title centers the icon vertically on that title
            // line.
            Icon(
                painter = painterResource(R.drawable.time_r3),
                contentDescription = null,
                tint = AccentColors.alert3,
                modifier = Modifier.constrainAs(withdrawalTimeIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(withdrawalTimeText.top)
                    bottom.linkTo(withdrawalTimeText.bottom)
                }
            )

            Text(
                text = stringResource(R.string.help_center_problem_withdrawal_time_title).uppercase(),
                style = BodyTextStyles.bodyLarge,
                color = NeutralColors.tone2,
                modifier = Modifier.constrainAs(withdrawalTimeText) {
                    // The 20dp gap separates the time rows from the header block above them.
                    top.linkTo(driveName.bottom, margin = 20.dp)
                    start.linkTo(withdrawalTimeIcon.end, margin = 15.dp)
                }
            )

            Text(
                text = delivery.withdrawalTimeInterval.formatRange(LocalContext.current),
                style = BodyTextStyles.bodySmall,
                color = NeutralColors.tone2,
                modifier = Modifier.constrainAs(withdrawalTimeValue) {
                    // The value starts 15dp past the barrier, not past its own title, so it lines
                    // up with the delivery value.
                    start.linkTo(centerBarrier, margin = 15.dp)
                    linkTo(top = withdrawalTimeText.top, bottom = withdrawalTimeText.bottom)
                }
            )

            Icon(
                painter = painterResource(R.drawable.calendar_r3),
                contentDescription = null,
                tint = AccentColors.alert3,
                modifier = Modifier.constrainAs(deliveryTimeIcon) {
                    start.linkTo(parent.start)
                    linkTo(top = deliveryTimeText.top, bottom = deliveryTimeText.bottom)
                }
            )

            // Sharing the withdrawal title's start keeps both titles in one column, whatever the
            // width of the calendar icon.
            Text(
                text = stringResource(R.string.help_center_problem_delivery_time_icon_title).uppercase(),
                style = BodyTextStyles.bodyLarge,
                color = NeutralColors.tone2,
                modifier = Modifier.constrainAs(deliveryTimeText) {
                    top.linkTo(withdrawalTimeText.bottom, margin = 10.dp)
                    start.linkTo(withdrawalTimeText.start)
                }
            )

            Text(
                text = delivery.deliveryTimeInterval.formatRange(LocalContext.current),
                style = BodyTextStyles.bodySmall,
                color = NeutralColors.tone2,
                modifier = Modifier.constrainAs(deliveryTimeValue) {
                    // This uses the same barrier as the withdrawal value. For example, with a 90dp
                    // withdrawal title and a 120dp delivery title, the barrier sits 120dp past
                    // their shared start, and both values begin 15dp after it.
                    start.linkTo(centerBarrier, margin = 15.dp)
                    linkTo(top = deliveryTimeText.top, bottom = deliveryTimeText.bottom)
                }
            )
        }
    }
}
