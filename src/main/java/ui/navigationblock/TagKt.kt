/*
 * Draws a small text label inside a rounded box. The box's background, border and text colours all
 * come from one TagColors value, blue by default. The caller's modifier is applied before the
 * background and border, so any padding it adds sits outside the coloured box.
 */
package ui.navigationblock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

@Composable
fun Tag(
    text: String,
    type: TagColors = TagColors.BLUE,
    modifier: Modifier = Modifier
) {
    // Background and border share the same 5 dp corner shape, so the 1 dp border follows the
    // filled edge.
    Box(
        modifier = modifier
            .background(color = type.backgroundColor(), shape = RoundedCornerShape(5.dp))
            .border(1.dp, type.borderColor(), RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding is set on the Text, so the 10 dp by 2 dp inset falls inside the coloured
            // box.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
                color = type.textColor(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                )
            )
        }
    }
}
