/*
 * Defines the closed set of button color schemes; every scheme carries a color the button uses for
 * its press ripple, filled schemes add a background color and outlined schemes add one color for
 * content and border.
 */
package button

import androidx.compose.ui.graphics.Color
import app.theme.NeutralColors

sealed class ButtonColor(val color: Color) {

    sealed class FilledColor(
        val backgroundColor: Color,
        color: Color
    ) : ButtonColor(color) {

        data object BlueFilledColor : FilledColor(
            backgroundColor = NeutralColors.tone3,
            color = NeutralColors.tone6.copy(
                alpha = 0.3f
            )
        ) {
            /**
             * Both blue variants return the same name, so toString alone does not tell a filled
             * scheme from an outlined one.
             */
            override fun toString(): String = "Blue"
        }
    }

    sealed class OutlinedColor(
        val contentColor: Color,
        color: Color
    ) : ButtonColor(color) {

        data object BlueOutlinedColor : OutlinedColor(
            contentColor = NeutralColors.tone3,
            color = NeutralColors.tone6.copy(
                alpha = 0.2f
            )
        ) {
            override fun toString(): String = "Blue"
        }
    }
}
