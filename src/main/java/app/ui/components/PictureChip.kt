/*
 * Shows one bordered, full-width row for an attached picture. Tapping the close icon only calls
 * onDeleteClick; removing the picture is left to the caller.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.theme.NeutralColors

/** One attached picture: its file name and a button that removes it. */
@Composable
fun PictureChip(imageName: String, onDeleteClick: () -> Unit) {
    // Only the start is padded; the icon button on the end sits against the border at its own
    // size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, NeutralColors.tone8, RoundedCornerShape(8.dp))
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name the width left after the button, and a long name is cut to one
        // line ending in an ellipsis, so the button is not pushed off the row.
        Text(
            text = imageName,
            modifier = Modifier.weight(1f),
            color = NeutralColors.tone2,
            style = AppTextStyles.BodyTextStyles.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        IconButton(onClick = onDeleteClick) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = NeutralColors.tone7)
        }
    }
}
