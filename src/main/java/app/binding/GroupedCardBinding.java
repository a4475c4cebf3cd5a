/*
 * Exposes a ConstraintLayout-rooted card screen through sixteen typed child views: four constraint
 * Groups, a card, eight text views, two guidelines and an action button. inflate creates the tree
 * from a fixed layout and calls bind. bind looks up each child by id in a fixed order and either
 * builds the instance or throws, naming the first id it could not find. The Groups are fetched
 * like any other view, so the layout must declare all four.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import zendesk.chat.R;

/**
 * The seventeen final fields are the root plus one reference per child; they are public, so
 * callers read views directly, and getRoot is the only getter.
 */
public final class GroupedCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    /**
     * A Group is a ConstraintLayout helper that applies visibility and elevation to the views it
     * references; it is bound here like an ordinary child.
     */
    @NonNull
    public final Group groupA;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final Group groupB;

    @NonNull
    public final Group groupC;

    @NonNull
    public final Group groupD;

    @NonNull
    public final TextView labelA;

    @NonNull
    public final TextView labelB;

    @NonNull
    public final TextView labelC;

    @NonNull
    public final TextView labelD;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final TextView valueA;

    @NonNull
    public final TextView valueB;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView footer;

    /**
     * Argument order matches both the field order and the order bind passes them in. Swapping two
     * views of the same type would still compile but would bind them to the wrong fields.
     */
    public GroupedCardBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
            @NonNull Group groupA, @NonNull MaterialCardView card, @NonNull Group groupB,
            @NonNull Group groupC, @NonNull Group groupD, @NonNull TextView labelA,
            @NonNull TextView labelB, @NonNull TextView labelC, @NonNull TextView labelD,
            @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
            @NonNull TextView valueA, @NonNull TextView valueB,
            @NonNull MaterialButton actionButton, @NonNull TextView footer) {
        this.root = root;
        this.title = title;
        this.groupA = groupA;
        this.card = card;
        this.groupB = groupB;
        this.groupC = groupC;
        this.groupD = groupD;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.valueA = valueA;
        this.valueB = valueB;
        this.actionButton = actionButton;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GroupedCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation keeps attach false, so the parent only supplies layout params; attaching is a
        // separate step.
        View root = inflater.inflate(2131558531, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Each step writes id first and then looks it up, so at a break id always names the
            // view that failed. For example, a missing groupB leaves id set to groupB's id and
            // skips the twelve lookups after it.
            id = 2131362000;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362001;
            Group groupA = ViewBindings.findChildViewById(rootView, id);
            if (groupA == null) {
                break missingId;
            }

            id = 2131362119;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = 2131362176;
            Group groupB = ViewBindings.findChildViewById(rootView, id);
            if (groupB == null) {
                break missingId;
            }

            id = R.id.content;
            // findChildViewById returns its generic type, so if the view found under this id is
            // not a Group, this assignment throws ClassCastException instead of breaking out to
            // the missing-view error.
            Group groupC = ViewBindings.findChildViewById(rootView, id);
            if (groupC == null) {
                break missingId;
            }

            id = 2131362329;
            Group groupD = ViewBindings.findChildViewById(rootView, id);
            if (groupD == null) {
                break missingId;
            }

            id = 2131362330;
            TextView labelA = ViewBindings.findChildViewById(rootView, id);
            if (labelA == null) {
                break missingId;
            }

            id = 2131362331;
            TextView labelB = ViewBindings.findChildViewById(rootView, id);
            if (labelB == null) {
                break missingId;
            }

            id = 2131362387;
            TextView labelC = ViewBindings.findChildViewById(rootView, id);
            if (labelC == null) {
                break missingId;
            }

            id = 2131362389;
            TextView labelD = ViewBindings.findChildViewById(rootView, id);
            if (labelD == null) {
                break missingId;
            }

            id = 2131362569;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = 2131362571;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = 2131362665;
            TextView valueA = ViewBindings.findChildViewById(rootView, id);
            if (valueA == null) {
                break missingId;
            }

            id = 2131363204;
            TextView valueB = ViewBindings.findChildViewById(rootView, id);
            if (valueB == null) {
                break missingId;
            }

            id = 2131363215;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363347;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout.
            return new GroupedCardBinding((ConstraintLayout) rootView, title, groupA, card, groupB,
                    groupC, groupD, labelA, labelB, labelC, labelD, guidelineStart, guidelineEnd,
                    valueA, valueB, actionButton, footer);
        }
        // Only the first missing view is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
