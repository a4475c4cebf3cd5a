/*
 * Draws a rounded white card that works as one clickable row: a title, an optional tag and an
 * optional trailing icon sit on one packed horizontal chain, and an optional subtitle spans the
 * full width below them. One interaction source is shared by two parts. The clickable column
 * reports presses into it, and the surface border reads the pressed state from it, so the border
 * turns from tone4 to tone3 while the card is held. The tag and subtitle appear only when their
 * text is not blank, and the icon only when a resource id is given.
 */
package ui.navigationblock

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.AppTextStyles
import app.theme.BrandColors
import app.theme.NeutralColors

/**
 * A null maxLines means the subtitle has no line limit, and a null tagColors falls back to BLUE.
 * The modifier is applied to the outer Surface only, not to the clickable area.
 */
@Composable
fun NavigationBlock(
    title: String,
    subtitle: String? = null, //defaults to null
    maxLines: Int? = null,
    tagText: String? = null,//defaults to null
    tagColors: TagColors? = null,
    enabled: Boolean = true,
    subtitleHighlighted: Boolean = false,
    @DrawableRes
    iconRes: Int? = null,
    iconTint: Color = NeutralColors.tone3,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    // Interaction source for press state
    val interactionSource = remember { MutableInteractionSource() }
    // A State that changes on press and release, so the border colour below recomposes as the user
    // touches the card.
    val isPressed by interactionSource.collectIsPressedAsState()

    Surface(
        modifier = modifier,
        color = Color.White,
        border = BorderStroke(
            2.dp,
            SolidColor(
                if (isPressed) NeutralColors.tone3
                else NeutralColors.tone4
            )
        ),
        shape = RoundedCornerShape(15.dp)
    ) {
        // The Column takes the click, and the Surface clips it to its 15dp rounded shape, so the
        // tone5 ripple at 10% alpha stays inside the corners. When enabled is false, clicks are
        // not handled.
        Column(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = NeutralColors.tone5.copy(alpha = 0.1f)
                ),
                enabled = enabled,
                onClick = onClick
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 15.dp)
                    .padding(horizontal = 20.dp)
            ) {
                // All four refs are created whether or not the tag and icon are shown, so the
                // constraints and the chain below can always name them.
                val (
                    titleRef,
                    tagRef,
                    iconRef,
                    subtitleRef
                ) = createRefs()

                // Title
                Text(
                    modifier = Modifier.constrainAs(titleRef) {
                        // The title's width comes from its constraints rather than its text, and
                        // the horizontal chain below completes those constraints.
                        width = Dimension.fillToConstraints as Dimension
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    text = title,
                    color = NeutralColors.tone2,
                    style = AppTextStyles.BodyTextStyles.labelSemiBold
                )

                //Tag
                if (!tagText.isNullOrBlank()) {
                    // This only runs for non-blank tagText, so the smart cast lets tagText pass as
                    // a non-null String.
                    Tag(
                        text = tagText,
                        type = tagColors ?: TagColors.BLUE,
                        modifier = Modifier.constrainAs(tagRef) {
                            top.linkTo(parent.top)
                            start.linkTo(titleRef.start)
                            end.linkTo(iconRef.start)
                        }
                    )
                }

                // Icon to the right
                iconRes?.let { iconRes ->
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(20.dp)
                            .constrainAs(iconRef) {
                                // The padding comes before size, so the icon's box is 30dp wide:
                                // 10dp of start padding plus the 20dp icon. This sits on top of
                                // the 10dp margin after the tag.
                                start.linkTo(tagRef.end, margin = 10.dp)
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            },
                        tint = iconTint
                    )
                }

                // Subtitle
                if (!subtitle.isNullOrBlank()) {
                    // The subtitle sits 5dp under the title and is the only child linked to the
                    // parent's bottom. A null maxLines becomes Int.MAX_VALUE, so the ellipsis
                    // appears only when a limit is given.
                    Text(
                        modifier = Modifier.constrainAs(subtitleRef) {
                            top.linkTo(titleRef.bottom, margin = 5.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints as Dimension
                        },
                        text = subtitle,
                        maxLines = maxLines ?: Int.MAX_VALUE,
                        overflow = TextOverflow.Ellipsis,
                        color = if (subtitleHighlighted) BrandColors.primaryLight else NeutralColors.tone2,
                        style = AppTextStyles.BodyTextStyles.captionLight
                    )
                }
                // The packed style keeps the title, tag and icon together as one group on the
                // horizontal axis. Their vertical place comes only from their top links.
                createHorizontalChain(
                    titleRef,
                    tagRef,
                    iconRef,
                    chainStyle = ChainStyle.Packed
                )
            }
        }
    }
}
