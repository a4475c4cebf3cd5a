/*
 * Builds a Compose help-request form with a read-only problem line, an editable details field, a
 * list of attached picture names, an add-picture button and a send button. The caller owns the
 * picture list: it passes it in as pictureList and changes it in response to the add and delete
 * callbacks. The screen itself keeps only the details text. Pressing send returns the unchanged
 * initialText and the current details. Every button action hides the soft keyboard before it calls
 * its callback.
 */
package app.ui.helpcenter

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.LimitedTextField
import app.ui.components.PictureChip
import button.Button
import button.ButtonColor
import app.theme.AppTextStyles
import app.theme.NeutralColors
import com.garlenex.R

/**
 * The problem field is a disabled BasicTextField built from initialText, and its onValueChange
 * ignores input, so that text can only change through this parameter. This screen never changes
 * pictureList, so a new chip or button label appears only after the caller recomposes it with an
 * updated list. Attachments are shown by their name only.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpCenterFormScreen(
    modifier: Modifier = Modifier,
    maxPictures: Int = 4,
    initialText: String = "",
    pictureList: List<TicketAttachment>,
    onAddImageClick: () -> Unit,
    onDeleteItemClick: (Int) -> Unit,
    onSendClick: (problem: String, details: String) -> Unit
) {
    // The details text always starts empty, whatever initialText is. remember keeps it across
    // recompositions but not across a configuration change or leaving the composition. The send
    // button is enabled only while this text is not empty.
    var stateText by remember { mutableStateOf("") }
    // This can be null when no keyboard controller is available, so every use goes through a safe
    // call and then simply skips hiding.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // The inner scrolling column takes weight 1f, so it fills the space left over. That keeps the
    // send button fixed below it, outside the scroll, and still visible however long the details
    // or the chip list grow.
    Column(
        modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)) {
        // column that scrolls and main content
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // header
            Text(
                stringResource(R.string.Tell_us_about_your_issue),
                modifier = Modifier.padding(top = 20.dp),
                color = NeutralColors.tone2,
                style = AppTextStyles.BodyTextStyles.bodyLarge,
            )
            // problem
            BasicTextField(
                value = TextFieldValue(initialText),
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = false,
                textStyle = AppTextStyles.BodyTextStyles.labelSemiBold.copy(color = NeutralColors.tone7),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = TextFieldValue(initialText).text,
                        enabled = false,
                        singleLine = false,
                        visualTransformation = VisualTransformation.None,
                        innerTextField = innerTextField,
                        label = {},
                        interactionSource = MutableInteractionSource(),
                        contentPadding = TextFieldDefaults.contentPaddingWithLabel(
                            start = 0.dp,
                            top = 3.dp,
                            bottom = 8.dp,
                        ),
                        colors = TextFieldDefaults.colors(
                            cursorColor = NeutralColors.accent,
                            disabledLabelColor = NeutralColors.tone7,
                            disabledTextColor = NeutralColors.tone7,
                            disabledIndicatorColor = NeutralColors.outline,
                            focusedIndicatorColor = NeutralColors.accent,
                            unfocusedIndicatorColor = NeutralColors.outline,
                            errorIndicatorColor = NeutralColors.outline,
                            focusedLabelColor = NeutralColors.tone7,
                            errorLabelColor = NeutralColors.tone7,
                            focusedTextColor = NeutralColors.tone2,
                            unfocusedTextColor = NeutralColors.tone2,
                            errorTextColor = NeutralColors.tone2,
                            disabledContainerColor = Color.Transparent,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            unfocusedLabelColor = NeutralColors.tone7,
                        )
                    )
                },
            )

            // details
            LimitedTextField(
                modifier = Modifier.fillMaxWidth(),
                limit = 1000,
                value = stateText,
                onValueChange = { stateText = it },
                placeholderText = stringResource(R.string.Details_of_the_issue),
                limitText = stringResource(R.string.Optional),
            )
            // pictures
            if (pictureList.isNotEmpty()) Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The index sent to onDeleteItemClick is the chip's position in the current list.
                // For example, deleting the second of three chips passes 1. The caller must remove
                // by that position for the next composition to line up.
                pictureList.forEachIndexed { index, ticketAttachment ->
                    PictureChip(imageName = ticketAttachment.name, onDeleteClick = {
                        softwareKeyboardController?.hide()
                        onDeleteItemClick(index)
                    })
                }
            }
            // The add button is shown only while the count is below maxPictures. With the default
            // of 4, it appears for 0 to 3 pictures and disappears at 4. Because the comparison is
            // a strict less-than, a maxPictures of 0 or less never shows it.
            if (pictureList.size < maxPictures) {
                // The label fills the {{COUNT}} and {{MAX}} placeholders in the string resource by
                // plain text replacement. With 3 pictures and the default maximum, they become 3
                // and 4. A placeholder that is missing from the resource is simply left unchanged.
                Button(
                    text = stringResource(R.string.Add_picture)
                        .replace("{{COUNT}}", pictureList.size.toString())
                        .replace("{{MAX}}", maxPictures.toString()),
                    onClick = {
                        softwareKeyboardController?.hide()
                        onAddImageClick()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonColor.OutlinedColor.BlueOutlinedColor,
                    iconRes = R.drawable.add_image,
                )
            }

        }
        // button
        Button(
            text = stringResource(R.string.Send),
            onClick = {
                softwareKeyboardController?.hide()
                onSendClick(initialText, stateText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            enabled = stateText.isNotEmpty(),
            colors = ButtonColor.FilledColor.BlueFilledColor,
        )

    }
}
