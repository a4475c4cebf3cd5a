/*
 * Binds an overlay layout: a ConstraintLayout root containing an inner content layout, an image, a
 * Lottie animation view and a text view. inflate builds the tree from a layout resource, and bind
 * finds the four children by ID in order, throwing with the first missing one's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import zendesk.chat.R;

/**
 * Keeps the image under the field name icon, while the constructor parameter is named image.
 */
public final class LottieOverlayBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animation;
    /**
     * Same object as root; bind passes the one cast root view to both parameters.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView text;

    public LottieOverlayBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull AppCompatImageView image, @NonNull LottieAnimationView animation, @NonNull TextView text, @NonNull ConstraintLayout container) {
        this.root = root;
        this.content = content;
        this.icon = image;
        this.animation = animation;
        this.text = text;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root; when attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(2131558571, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieOverlayBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up, so the exception names the first missing view; for
        // example, with content found but the image missing, i holds the image ID.
        int i = 2131362043;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362043);
        if (content != null) {
            // The image ID comes from an imported library's R class; the other IDs are literal
            // values.
            i = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                i = 2131362742;
                LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362742);
                if (animation != null) {
                    i = 2131362827;
                    TextView text = (TextView) ViewBindings.findChildViewById(rootView, 2131362827);
                    if (text != null) {
                        // All four children found; the cast root is passed for both root and
                        // container.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        return new LottieOverlayBinding(constraintLayout, content, image, animation, text, constraintLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
