/*
 * A multi-line text input with a running character counter, drawn inside a rounded white surface.
 * The caller owns the text through value and onValueChange. Each edit is cut to limit before it
 * reaches the caller. The border color follows a focus flag kept inside the composable. The
 * counter line fills the remaining and total counts into a caller-supplied template.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.theme.NeutralColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LimitedTextField(
    modifier: Modifier,
    limit: Int = 500,
    value: String,
    onValueChange: (String) -> Unit,
    placeholderText: String,
    limitText: String,
) {
    // Tracks whether the text field has focus, to color the border
    var isFocused by remember { mutableStateOf(false) }
    // Remembered so the DecorationBox gets the same interaction source on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = FocusRequester()
    // Elevations are zero, so the surface adds no tonal tint or shadow. The 1dp border switches
    // between tone6 and tone3 as the focus flag flips.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(CornerSize(15.dp)),
        color = Color.White,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(
            width = 1.dp,
            brush = if (isFocused) SolidColor(NeutralColors.tone6) else SolidColor(NeutralColors.tone3)
        )
    ) {

        // Typed text uses tone2, the same color given to the DecorationBox text colors below, so
        // all text states match.
        val mixedStyle = AppTextStyles.BodyTextStyles.bodyLarge.copy(color = NeutralColors.tone2)

        // Convert static placeholderText to a composable for the TextFieldDefaults.DecorationBox
        val placeholderComposable = @Composable {
            // DecorationBox shows this placeholder only while value is empty.
            Text(
                text = placeholderText,
                style = AppTextStyles.BodyTextStyles.bodyLarge
            )
        }

        // Remaining count as a string. With limit 500 and a 5-char value this gives "495". Edits
        // are truncated, but a longer value passed in by the caller still counts here: 502 chars
        // gives "-2".
        val diff = (limit - value.length).toString()


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Length is counted in Kotlin chars (UTF-16 units). A 600-char paste with limit 500
            // reaches the caller as its first 500 chars, and take throws if limit is negative. The
            // decoration box makes its container and indicator colors transparent, so the Surface
            // border is the only frame.
            BasicTextField(
                value = value,
                onValueChange = { newText ->
                    onValueChange(newText.take(limit))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        isFocused = focusState.isFocused
                    },
                textStyle = mixedStyle,
                minLines = 5,
                cursorBrush = SolidColor(NeutralColors.tone3),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = false,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = placeholderComposable,
                        shape = RectangleShape,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = NeutralColors.tone2,
                            unfocusedTextColor = NeutralColors.tone2,
                            errorTextColor = NeutralColors.tone2,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            cursorColor = NeutralColors.tone3,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedPlaceholderColor = NeutralColors.tone7,
                            unfocusedPlaceholderColor = NeutralColors.tone7,
                            disabledPlaceholderColor = NeutralColors.tone7
                        )
                    )
                }
            )

            // Replaces both tokens in limitText. For "{{REMAINING_CHAR}}/{{TOTAL_CHAR}}" with
            // limit 500 and 5 chars typed, the result is "495/500". A template without the tokens
            // is shown unchanged.
            Text(
                text = limitText.replace("{{REMAINING_CHAR}}", diff).replace("{{TOTAL_CHAR}}", limit.toString()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                color = NeutralColors.tone7,
                textAlign = TextAlign.End,
                style = AppTextStyles.BodyTextStyles.bodySmall,
            )
        }
    }
}
