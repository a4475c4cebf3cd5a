/*
 * Binds fragment_password_form to typed fields for the three password inputs, the hint text and
 * the submit button. inflate creates the layout unattached and passes it to bind. bind looks up
 * each child by id in field order and either returns a binding whose root is the ScrollView or
 * throws naming the first id it could not find. Unlike the other bindings here, which name it
 * rootView, the root is held in a field named root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the change-password form: the old, new and confirmation fields, the password rules hint
 * and the submit button.
 */
public final class FragmentPasswordFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextInputEditText oldPasswordValue;

    @NonNull
    public final TextInputEditText newPasswordValue;

    @NonNull
    public final TextInputEditText confirmPasswordValue;

    @NonNull
    public final TextView passwordHint;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Each argument is stored as given and the constructor does no checking. Non-null views are
     * the caller's duty, which bind meets by finding all five children first.
     */
    public FragmentPasswordFormBinding(@NonNull ScrollView root,
            @NonNull TextInputEditText oldPasswordValue, @NonNull TextInputEditText newPasswordValue,
            @NonNull TextInputEditText confirmPasswordValue, @NonNull TextView passwordHint,
            @NonNull MaterialButton submitButton) {
        this.root = root;
        this.oldPasswordValue = oldPasswordValue;
        this.newPasswordValue = newPasswordValue;
        this.confirmPasswordValue = confirmPasswordValue;
        this.passwordHint = passwordHint;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPasswordFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to supply layout parameters; attachment happens afterwards through
        // addView, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_password_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordFormBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block lets each failed lookup break out to one shared error path. id is
        // updated before every lookup, so that path knows which view was absent.
        missingId: {
            id = R.id.oldPasswordValue;
            TextInputEditText oldPasswordValue = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordValue == null) {
                break missingId;
            }

            id = R.id.newPasswordValue;
            TextInputEditText newPasswordValue = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordValue == null) {
                break missingId;
            }

            id = R.id.confirmPasswordValue;
            TextInputEditText confirmPasswordValue = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordValue == null) {
                break missingId;
            }

            id = R.id.passwordHint;
            TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
            if (passwordHint == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a layout with a different root type fails here
            // with ClassCastException.
            return new FragmentPasswordFormBinding((ScrollView) rootView, oldPasswordValue,
                    newPasswordValue, confirmPasswordValue, passwordHint, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
