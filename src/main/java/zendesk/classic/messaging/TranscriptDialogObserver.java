/*
 * Shows a dialog each time the observed DialogContent changes to a non-null value, and reports the
 * user's answer to the MessagingPresenter as a DialogItemClicked event stamped by the
 * DateProvider. One layout serves every dialog type: the prompt type gets yes/no buttons, and the
 * email type shows a text input and checks the address before sending it along with the content's
 * payload. The negative button dismisses the dialog and reports false for any type.
 */
package zendesk.classic.messaging;

import android.app.Dialog;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dates.DateProvider;

/**
 * A new Dialog is built for every emission rather than reused; the activity serves both as the
 * dialog's context and as the source of strings.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TranscriptDialogObserver implements Observer<DialogContent> {
    public final AppCompatActivity activity;
    public final MessagingPresenter presenter;
    /**
     * Only its now() is used, to timestamp the click events.
     */
    public final DateProvider eventSource;

    public TranscriptDialogObserver(AppCompatActivity activity, MessagingPresenter presenter, DateProvider eventSource) {
        this.activity = activity;
        this.presenter = presenter;
        this.eventSource = eventSource;
    }


    @Override
    public void onChanged(@Nullable final DialogContent transcriptState) {
        // A null emission shows nothing.
        if (transcriptState != null) {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.zui_messaging_dialog);
            TextView txtTitle = dialog.findViewById(R.id.zui_dialog_title);
            TextView txtMessage = dialog.findViewById(R.id.zui_dialog_message);

            Button positiveDialogButton = dialog.findViewById(R.id.zui_dialog_positive_button);
            Button negativeDialogButton = dialog.findViewById(R.id.zui_dialog_negative_button);
            final TextInputEditText inputText = dialog.findViewById(R.id.zui_dialog_input);
            final TextInputLayout inputLayout = dialog.findViewById(R.id.zui_dialog_input_layout);

            // Set before the type switch, so this listener applies to every type; it dismisses
            // first, then reports the dialog type with a false answer.
            negativeDialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Event clearEvent = new Event.DialogItemClicked.Builder(eventSource.now(), transcriptState.getType(), false).build();
                    presenter.onEvent(clearEvent);
                }
            });

            dialog.setTitle(transcriptState.getTitle());
            txtMessage.setText(transcriptState.getMessage());
            // The title goes both to the window title and to the layout's own title view.
            txtTitle.setText(transcriptState.getTitle());

            // Default labels are No and Yes; the email case replaces them with Cancel and Send.
            negativeDialogButton.setText(R.string.zui_button_label_no);
            positiveDialogButton.setText(R.string.zui_button_label_yes);

            switch (transcriptState.getType()) {
                case TRANSCRIPT_PROMPT:
                    positiveDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The prompt answer is reported as true before dismissing, the reverse
                            // of the negative button's order.
                            final Event clearEvent = new Event.DialogItemClicked.Builder(eventSource.now(), transcriptState.getType(), true).build();
                            presenter.onEvent(clearEvent);
                            dialog.dismiss();
                        }
                    });
                    break;
                case TRANSCRIPT_EMAIL:
                    // The input field is made visible only for the email type.
                    inputLayout.setVisibility(View.VISIBLE);
                    negativeDialogButton.setText(android.R.string.cancel);
                    positiveDialogButton.setText(R.string.zui_label_send);
                    inputLayout.setHint(activity.getString(R.string.zui_dialog_email_hint));
                    positiveDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Editable editable = inputText.getText();
                            if (editable == null || !Patterns.EMAIL_ADDRESS.matcher(editable.toString()).matches()) {
                                String error = activity.getString(R.string.zui_dialog_email_error);
                                inputLayout.setError(error);
                            } else {
                                // The typed email and the content's payload travel together in one
                                // event, followed by dismissal.
                                final Event clearEvent = new Event.DialogItemClicked.Builder(
                                        eventSource.now(), transcriptState.getType(), true
                                )
                                        .setEmail(inputText.getText().toString())
                                        .setPayload(transcriptState.getPayload())
                                        .build();
                                presenter.onEvent(clearEvent);
                                dialog.dismiss();
                            }
                        }
                    });
                    break;
            }
            // Listeners and texts are all set before the dialog is shown.
            dialog.show();
        }
    }
}
