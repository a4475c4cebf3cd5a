/*
 * Binds a ScrollView-rooted form with two text inputs and their layouts, a description, an image,
 * a button, two guidelines and a title. inflate creates the tree and calls bind. bind finds ten
 * children by id in a fixed order and takes the scroll view from the root itself. It then returns
 * an instance holding them all, or throws naming the first missing id.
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
import com.ixsafen.android.sdk.capture.base.R;

/**
 * root and scroll end up as the same ScrollView object, so either field reaches the top view.
 */
public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView title;

    /**
     * Parameters follow field order; bind passes rootView twice, once as root and once as scroll.
     */
    public ScrollFormBinding(@NonNull ScrollView root, @NonNull MaterialButton button,
            @NonNull TextView description, @NonNull TextInputEditText input,
            @NonNull TextInputLayout inputLayout, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd, @NonNull TextInputEditText secondInput,
            @NonNull TextInputLayout secondInputLayout, @NonNull ImageView image,
            @NonNull ScrollView scroll, @NonNull TextView title) {
        this.root = root;
        this.button = button;
        this.description = description;
        this.input = input;
        this.inputLayout = inputLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.image = image;
        this.scroll = scroll;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent set layout params without adding the view yet.
        View root = inflater.inflate(2131558556, parent, false);
        // A true flag with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = 2131361959;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The description id and the title id are taken from R classes of two other packages,
            // while the rest are numeric literals; all of them are searched in the same view tree.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = 2131362496;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = 2131362497;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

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

            // The second input and its layout are separate views from the first pair and are each
            // checked on their own; a layout holding only one input pair fails here with
            // secondInput's id.
            id = 2131362699;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131362700;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = 2131362932;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // No lookup happens here: the scroll view is rootView cast to ScrollView. A root of
            // another type throws ClassCastException here, not the missing-view error.
            ScrollView scroll = (ScrollView) rootView;

            id = zendesk.chat.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed.
            return new ScrollFormBinding((ScrollView) rootView, button, description, input, inputLayout,
                    guidelineStart, guidelineEnd, secondInput, secondInputLayout, image, scroll, title);
        }
        // The message names only the first absent view, because the block is left at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
