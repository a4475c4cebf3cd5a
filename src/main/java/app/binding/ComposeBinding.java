/*
 * Binds a layout whose root is itself a Compose view: inflate builds it from a layout resource and
 * bind wraps that single view, exposing it as both root and content. No child lookups are made, so
 * bind only checks for null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Represents layout for compose block
 */
public final class ComposeBinding implements ViewBinding {
    @NonNull
    public final ComposeView content;
    @NonNull
    public final ComposeView root;

    public ComposeBinding(@NonNull ComposeView root, @NonNull ComposeView content) {
        this.root = root;
        this.content = content;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ComposeView getRoot() {
        return this.root;
    }

    @NonNull
    public static ComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the parameter name as its message; a view
        // that is not a ComposeView fails the casts below with ClassCastException.
        if (rootView != null) {
            ComposeView content = (ComposeView) rootView;
            return new ComposeBinding((ComposeView) rootView, content);
        }
        throw new NullPointerException("rootView");
    }
}
