/*
 * Binds an existing constraint-based panel so its guidelines, icons, dividers and two text views
 * can be used as typed fields. The class offers only bind, so callers must inflate the layout
 * themselves and pass in the root. bind checks thirteen required descendants in sequence, throws
 * on the first one that is absent, and casts the root to ConstraintLayout. The Guideline fields
 * hold the guideline views, whose positions the parent ConstraintLayout uses when placing other
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;

/**
 * Binding for a panel layout with guidelines, two icons, two dividers and two text views.
 */
public final class GuidedLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same instance that was passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * divider, dividerTop and dividerBottom are typed as plain View, so bind stores whatever view
     * carries the ID without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineMiddle;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the fourteen references exactly as given, with no null checks of its own.
     */
    public GuidedLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull View divider,
                                @NonNull Guideline guidelineTop,
                                @NonNull Guideline guidelineBottom,
                                @NonNull Guideline guidelineStart,
                                @NonNull Guideline guidelineEnd,
                                @NonNull Guideline guidelineCenter,
                                @NonNull Guideline guidelineMiddle,
                                @NonNull ImageView iconLeft,
                                @NonNull ImageView iconRight,
                                @NonNull View dividerTop,
                                @NonNull View dividerBottom,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCenter = guidelineCenter;
        this.guidelineMiddle = guidelineMiddle;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the root as ConstraintLayout, sparing callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Because there is no inflate here, the caller owns inflation and any attachment to a parent
     * before calling this. rootView must be a ConstraintLayout containing every required ID.
     */
    @NonNull
    public static GuidedLayoutBinding bind(@NonNull View rootView) {
        // If this first lookup fails, the message reads "Missing required view with ID: " plus the
        // resource name, and the remaining twelve lookups are skipped.
        View divider = ViewBindings.findChildViewById(rootView, 2131362455);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362455)));
        }

        // This ID comes from a resource class, while the others are integer literals. The check is
        // the same either way.
        Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guidelineTop == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.guideline)));
        }

        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, 2131362564);
        if (guidelineBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362564)));
        }

        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, 2131362566);
        if (guidelineStart == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362566)));
        }

        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, 2131362567);
        if (guidelineEnd == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362567)));
        }

        Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, 2131362583);
        if (guidelineCenter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362583)));
        }

        Guideline guidelineMiddle = (Guideline) ViewBindings.findChildViewById(rootView, 2131362584);
        if (guidelineMiddle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362584)));
        }

        // A view found under this ID but of a non-ImageView type throws ClassCastException here,
        // not the missing-view message.
        ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, 2131362634);
        if (iconLeft == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362634)));
        }

        ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, 2131362635);
        if (iconRight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362635)));
        }

        View dividerTop = ViewBindings.findChildViewById(rootView, 2131362786);
        if (dividerTop == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362786)));
        }

        View dividerBottom = ViewBindings.findChildViewById(rootView, 2131363262);
        if (dividerBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363262)));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363313);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363313)));
        }

        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363314);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363314)));
        }

        // The root cast runs after all children are resolved, so a root of the wrong type fails
        // last.
        return new GuidedLayoutBinding((ConstraintLayout) rootView,
                divider,
                guidelineTop,
                guidelineBottom,
                guidelineStart,
                guidelineEnd,
                guidelineCenter,
                guidelineMiddle,
                iconLeft,
                iconRight,
                dividerTop,
                dividerBottom,
                titleText,
                subtitleText);
    }
}
