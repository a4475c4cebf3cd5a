package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A blank placeholder filling the space a screen's content would take. */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    // Draws nothing; only the caller's modifier gives it a size.
    Box(modifier = modifier)
}
