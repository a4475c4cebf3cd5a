/*
 * Binds a card layout holding an input field and a label: inflate builds the tree from a layout
 * resource and hands its root to bind, which finds both children by ID and stores them with the
 * root card. The root is stored twice, as root and as cardContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Represents layout for a card edit text
 */
public final class CardEditTextBinding implements ViewBinding {
    /**
     * Same object as root; bind passes the one cast root view to both parameters.
     */
    @NonNull
    public final MaterialCardView cardContainer;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView label;
    @NonNull
    public final MaterialCardView root;

    public CardEditTextBinding(@NonNull MaterialCardView root, @NonNull EditText input, @NonNull MaterialCardView cardContainer, @NonNull TextView label) {
        this.root = root;
        this.input = input;
        this.cardContainer = cardContainer;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MaterialCardView getRoot() {
        return this.root;
    }

    @NonNull
    public static CardEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself comes back for bind; attaching is
        // then done by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558603, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardEditTextBinding bind(@NonNull View rootView) {
        // i holds the ID being looked up, so the exception below names the first missing view.
        int i = 2131362301;
        EditText input = (EditText) ViewBindings.findChildViewById(rootView, 2131362301);
        if (input != null) {
            MaterialCardView cardContainer = (MaterialCardView) rootView;
            i = 2131362712;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, 2131362712);
            if (label != null) {
                return new CardEditTextBinding((MaterialCardView) rootView, input, cardContainer, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
