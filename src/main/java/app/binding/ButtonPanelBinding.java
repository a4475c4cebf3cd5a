/*
 * Wraps an inflated button-panel layout so callers reach its thirteen views through typed final
 * fields instead of repeated lookups. inflate builds the view tree and then hands it to bind, and
 * callers that already hold a tree call bind directly. bind fetches each required child by its
 * resource ID in a fixed order and stops with an exception at the first one that is absent. It
 * then casts the root to ScrollView and passes every reference to the constructor. The resulting
 * object only holds these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Each field is final and set once in the constructor, so a binding always refers to the same view
 * tree for its whole life.
 */
public final class ButtonPanelBinding implements ViewBinding {

    /**
     * The tree's root: the same object that bind received and that getRoot returns.
     */
    @NonNull
    public final ScrollView rootScroll;

    /**
     * A ConstraintLayout Group, which lets one visibility change reach several referenced views at
     * once.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final ImageView iconView;

    public ButtonPanelBinding(@NonNull ScrollView rootScroll,
                               @NonNull Group contentGroup,
                               @NonNull Guideline topGuideline,
                               @NonNull Guideline bottomGuideline,
                               @NonNull RelativeLayout panelLayout,
                               @NonNull TextView firstText,
                               @NonNull TextView secondText,
                               @NonNull TextView thirdText,
                               @NonNull TextView fourthText,
                               @NonNull TextView fifthText,
                               @NonNull MaterialButton firstButton,
                               @NonNull MaterialButton secondButton,
                               @NonNull ImageView iconView) {
        this.rootScroll = rootScroll;
        this.contentGroup = contentGroup;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.panelLayout = panelLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without
     * casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScroll;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. A non-null parent still
        // supplies the layout params, and attaching is left to the explicit addView below.
        View root = inflater.inflate(2131558534, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as a direct bind call, so a layout missing any required view fails
        // here too.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ScrollView whose descendants include every required ID.
     * Otherwise this method throws a NullPointerException or a ClassCastException.
     */
    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // Each lookup follows the same pattern. If this view is absent, the message becomes
        // "Missing required view with ID: " followed by the full resource name from
        // getResourceName. Later lookups are never reached.
        Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, 2131362545);
        if (contentGroup == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362545)));
        }

        Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362572);
        if (topGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362572)));
        }

        Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362573);
        if (bottomGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362573)));
        }

        RelativeLayout panelLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362614);
        if (panelLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362614)));
        }

        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131362615);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362615)));
        }

        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131362617);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362617)));
        }

        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131362618);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362618)));
        }

        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, 2131362619);
        if (fourthText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362619)));
        }

        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, 2131362749);
        if (fifthText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362749)));
        }

        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363206);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363206)));
        }

        MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363226);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363226)));
        }

        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363483);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363483)));
        }

        // The cast comes last, after every child lookup has succeeded. A root of any other type
        // throws ClassCastException only at this point.
        return new ButtonPanelBinding((ScrollView) rootView,
                contentGroup,
                topGuideline,
                bottomGuideline,
                panelLayout,
                firstText,
                secondText,
                thirdText,
                fourthText,
                fifthText,
                firstButton,
                secondButton,
                iconView);
    }
}
