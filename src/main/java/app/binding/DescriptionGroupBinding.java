/*
 * Binds a description block: a ConstraintLayout root holding an inner content layout, a title, a
 * description, an image, a Lottie animation and a visibility Group. inflate builds the tree from a
 * layout resource, and bind looks up the six children by ID in order, throwing with the name of
 * the first one missing. The root is stored twice, as root and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsafen.android.sdk.capture.base.R;

/**
 * Represents layout for a description group
 */
public final class DescriptionGroupBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animation;
    /**
     * Same object as root; bind passes the one cast root view to both parameters.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView description;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    /**
     * A child ConstraintLayout found by ID, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * Parameters follow a different order from the fields; title and description are both
     * TextViews, so swapping them compiles but stores the wrong views.
     */
    public DescriptionGroupBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull TextView description, @NonNull Group group, @NonNull AppCompatImageView image, @NonNull LottieAnimationView animation, @NonNull TextView title, @NonNull ConstraintLayout container) {
        this.root = root;
        this.content = content;
        this.description = description;
        this.group = group;
        this.image = image;
        this.animation = animation;
        this.title = title;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DescriptionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself comes back for bind; attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(2131558572, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DescriptionGroupBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up, so the final exception names whichever view was missing
        // first.
        int i = 2131362043;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362043);
        if (content != null) {
            // The description and image IDs come from the R classes of two imported libraries
            // instead of numeric literals; the lookup still matches by that ID value within this
            // layout.
            i = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description != null) {
                i = 2131362547;
                Group group = (Group) ViewBindings.findChildViewById(rootView, 2131362547);
                if (group != null) {
                    i = zendesk.chat.R.id.image;
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, zendesk.chat.R.id.image);
                    if (image != null) {
                        i = 2131362742;
                        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362742);
                        if (animation != null) {
                            i = 2131362827;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131362827);
                            if (title != null) {
                                // Reached only when all six children exist; the same cast root
                                // fills both root and container.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                return new DescriptionGroupBinding(constraintLayout, content, description, group, image, animation, title, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
