package ui.navigationblock

import androidx.compose.ui.graphics.Color
import app.theme.NeutralColors

/**
 * The colours of a Tag: its fill, its outline and its text.
 */
enum class TagColors(
    private val background: Color,
    private val border: Color,
    private val text: Color,
) {
    /**
     * The only palette; each getter returns the colour given here.
     */
    BLUE(NeutralColors.tone4, NeutralColors.tone5, NeutralColors.tone3);

    fun backgroundColor() = background

    fun borderColor() = border

    fun textColor() = text
}
