/*
 * Wraps an existing progress layout whose root is a ConstraintLayout holding a label and a linear
 * progress indicator. There is no inflate method, so callers must already have the view; bind
 * finds the two children by ID and throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Represents layout for a progress indicator
 */
public final class ProgressIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final LinearProgressIndicator progressIndicator;

    public ProgressIndicatorBinding(@NonNull ConstraintLayout root, @NonNull TextView label, @NonNull LinearProgressIndicator progressIndicator) {
        this.root = root;
        this.label = label;
        this.progressIndicator = progressIndicator;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ProgressIndicatorBinding bind(@NonNull View rootView) {
        // i starts at the label's ID and moves to the indicator's only after the label is found,
        // so the message names the first missing view.
        int i = 2131362333;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, 2131362333);
        if (label != null) {
            i = 2131363000;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, 2131363000);
            if (progressIndicator != null) {
                // The root is cast only here; a root that is not a ConstraintLayout throws
                // ClassCastException.
                return new ProgressIndicatorBinding((ConstraintLayout) rootView, label, progressIndicator);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
