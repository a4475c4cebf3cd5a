/*
 * Binds a form layout so its country picker, label, submit button and text inputs are reachable as
 * typed fields. inflate creates the view tree and passes it to bind. bind looks up eleven required
 * descendants by resource ID in a fixed order and throws a NullPointerException naming the first
 * absent one. It then casts the root to ScrollView and builds the binding through the constructor.
 * Each input appears twice, as a TextInputLayout wrapper and as its TextInputEditText.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlenex.view.CountryPicker;

/**
 * Binding for a form with a country picker, four input fields and a button.
 */
public final class CountryPhoneFormBinding implements ViewBinding {

    /**
     * The root ScrollView, returned by getRoot. It is the same object that bind received.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * The layout and input fields come in pairs (firstLayout and firstInput, and so on), each
     * looked up by its own ID.
     */
    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextView label;
    @NonNull
    public final CountryPicker countryPicker;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputLayout thirdLayout;
    @NonNull
    public final TextInputEditText thirdInput;
    @NonNull
    public final TextInputLayout fourthLayout;
    @NonNull
    public final TextInputEditText fourthInput;

    /**
     * Assigns each reference without validation. Callers that skip bind must supply non-null views
     * themselves.
     */
    public CountryPhoneFormBinding(@NonNull ScrollView rootView,
                                    @NonNull TextInputLayout firstLayout,
                                    @NonNull TextInputEditText firstInput,
                                    @NonNull TextInputLayout secondLayout,
                                    @NonNull TextInputEditText secondInput,
                                    @NonNull TextView label,
                                    @NonNull CountryPicker countryPicker,
                                    @NonNull MaterialButton submitButton,
                                    @NonNull TextInputLayout thirdLayout,
                                    @NonNull TextInputEditText thirdInput,
                                    @NonNull TextInputLayout fourthLayout,
                                    @NonNull TextInputEditText fourthInput) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.firstInput = firstInput;
        this.secondLayout = secondLayout;
        this.secondInput = secondInput;
        this.label = label;
        this.countryPicker = countryPicker;
        this.submitButton = submitButton;
        this.thirdLayout = thirdLayout;
        this.thirdInput = thirdInput;
        this.fourthLayout = fourthLayout;
        this.fourthInput = fourthInput;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must not be null, because the method calls addView on it.
     */
    @NonNull
    public static CountryPhoneFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attachment to the explicit addView call, while a non-null parent still
        // provides layout params for the root.
        View root = inflater.inflate(2131558533, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView that contains every required ID. Otherwise this method throws.
     */
    @NonNull
    public static CountryPhoneFormBinding bind(@NonNull View rootView) {
        // For example, if this view is missing, the message is "Missing required view with ID: "
        // followed by its resource name, and no later lookup runs.
        TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131361990);
        if (firstLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131361990)));
        }

        TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131361991);
        if (firstInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131361991)));
        }

        TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131362156);
        if (secondLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362156)));
        }

        TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131362157);
        if (secondInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362157)));
        }

        TextView label = (TextView) ViewBindings.findChildViewById(rootView, 2131362340);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362340)));
        }

        // The cast trusts the layout: if the view with this ID exists but is another type, the
        // result is a ClassCastException, not the missing-view message.
        CountryPicker countryPicker = (CountryPicker) ViewBindings.findChildViewById(rootView, 2131362343);
        if (countryPicker == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362343)));
        }

        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362440);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362440)));
        }

        TextInputLayout thirdLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131362616);
        if (thirdLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362616)));
        }

        TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131362619);
        if (thirdInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362619)));
        }

        TextInputLayout fourthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363512);
        if (fourthLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363512)));
        }

        TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363513);
        if (fourthInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363513)));
        }

        // The root is cast only after all eleven children are found, so a wrongly typed root
        // surfaces last.
        return new CountryPhoneFormBinding((ScrollView) rootView,
                firstLayout,
                firstInput,
                secondLayout,
                secondInput,
                label,
                countryPicker,
                submitButton,
                thirdLayout,
                thirdInput,
                fourthLayout,
                fourthInput);
    }
}
