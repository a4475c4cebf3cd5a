/*
 * Maps a NestedScrollView-rooted form to its seven child views: a title, a description, a text
 * input with its layout, two guidelines and a submit button. inflate creates the tree and calls
 * bind. bind finds the children by id in order and returns an instance holding all of them, or
 * throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixsafen.android.sdk.capture.base.R;

/**
 * Each field is set once by the constructor; getRoot returns the NestedScrollView, so code typed
 * against ViewBinding can reach the top view.
 */
public final class DescriptionFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView title;

    public DescriptionFormBinding(@NonNull NestedScrollView root, @NonNull TextView description,
            @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
            @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom,
            @NonNull MaterialButton submitButton, @NonNull TextView title) {
        this.root = root;
        this.description = description;
        this.input = input;
        this.inputLayout = inputLayout;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.submitButton = submitButton;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static DescriptionFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root gets matching layout params; the
        // root is never attached during inflation itself.
        View root = inflater.inflate(2131558530, parent, false);
        // Attaching needs a non-null parent; passing true with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DescriptionFormBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The description id and the title id come from R classes of other packages instead of
            // numeric literals, but bind checks them the same way as every other id.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = 2131362446;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = 2131362448;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131362554;
            // Guidelines are required as well, even though they hold no content; a layout without
            // either one makes bind throw.
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = 2131362592;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = 2131363203;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = zendesk.chat.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the cast requires the root to
            // be a NestedScrollView.
            return new DescriptionFormBinding((NestedScrollView) rootView, description, input,
                    inputLayout, guidelineTop, guidelineBottom, submitButton, title);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view and no earlier one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
