/*
 * Wraps a ScrollView-rooted message form: two guidelines, a description text, a text input with
 * its layout, an image, a button and a title. inflate builds the tree and calls bind. bind finds
 * eight children by id in a fixed order and returns an instance, or throws naming the first
 * missing id. The scroll field is never looked up; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zendesk.chat.R;

/**
 * Holds the root twice, as root and as scroll, so both fields refer to one ScrollView.
 */
public final class MessageFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView title;

    public MessageFormBinding(@NonNull ScrollView root, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd, @NonNull TextView description,
            @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
            @NonNull ImageView image, @NonNull MaterialButton button, @NonNull ScrollView scroll,
            @NonNull TextView title) {
        this.root = root;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.description = description;
        this.input = input;
        this.inputLayout = inputLayout;
        this.image = image;
        this.button = button;
        this.scroll = scroll;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static MessageFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching waits for the flag
        // check.
        View root = inflater.inflate(2131558557, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFormBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = 2131362557;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = 2131362558;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            // The description field is filled from the view found under the message id, so the
            // field name and the id name differ; any change on either side must keep the two
            // paired.
            id = R.id.message;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = 2131362918;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = 2131362919;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131362932;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131363028;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The scroll view is rootView itself, so it needs no lookup and no id; a root of
            // another type fails this cast with ClassCastException before the title lookup runs.
            ScrollView scroll = (ScrollView) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All eight lookups have succeeded at this point; root and scroll receive the same
            // object.
            return new MessageFormBinding((ScrollView) rootView, guidelineStart, guidelineEnd,
                    description, input, inputLayout, image, button, scroll, title);
        }
        // If the title is the missing view, id holds the title's id set just above, not the
        // button's.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
