/*
 * Draws a pill-shaped, single-line text button with an optional leading icon, styled by a
 * ButtonColor scheme. A filled scheme gives its background with white content, while an outlined
 * scheme gives a transparent background with its content color on the text, icon and border. The
 * small flag shrinks height, icon, font and default padding together. A disabled button is still
 * drawn, at half opacity, but ignores clicks.
 */
package button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTextStyles

/**
 * The default horizontalPadding follows small, for example 14.dp when small and 40.dp otherwise,
 * and a caller value overrides both; one interactionSource feeds both clickable and focusable.
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    small: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    colors: ButtonColor = ButtonColor.FilledColor.BlueFilledColor,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    horizontalPadding: Dp = if (small) 14.dp else 40.dp
) {
    val requester = FocusRequester()
    val backgroundColor =
        if (colors is ButtonColor.FilledColor) colors.backgroundColor else Color.Transparent

    val isOutlineButton = colors is ButtonColor.OutlinedColor
    val contentColor: Color =
        if (colors is ButtonColor.OutlinedColor) colors.contentColor else Color.White

    // The 1.dp border is drawn for every scheme but is transparent for filled ones, so both
    // variants take the same space.
    val borderColor = if (isOutlineButton) contentColor else Color.Transparent

    // Order matters: clip precedes clickable so the ripple stays inside the pill, and padding
    // comes last so it insets the content, not the background or border.
    Row(
        modifier
            .alpha(if (enabled) 1f else 0.5f)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = colors.color),
                enabled = enabled,
                onClick = onClick
            )
            .focusRequester(requester)
            .focusable(true, interactionSource)
            .height(if (small) 20.dp else 40.dp)
            .background(
                backgroundColor,
                CircleShape
            )
            .border(1.dp, borderColor, CircleShape)
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon shares the text's content color and has no content description, so
        // accessibility services skip it.
        if (iconRes != null) {
            Icon(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(if (small) 10.dp else 17.dp),
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = contentColor
            )
        }

        // The label is cut to one line with an ellipsis, at 12.sp when small and 14.sp otherwise.
        Text(
            text = text,
            color = contentColor,
            style = AppTextStyles.BodyTextStyles.bodyBold.copy(
                fontSize =
                if (small)
                    12.sp
                else
                    14.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
