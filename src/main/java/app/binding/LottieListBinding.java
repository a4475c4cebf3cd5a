/*
 * Binds a scrolling layout that combines a RecyclerView list, a Lottie animation, an image, a
 * spacer and title and description text. inflate builds the view tree and hands it to bind. bind
 * resolves six required descendants in order, throws a NullPointerException for the first missing
 * one, and casts the root to NestedScrollView. The binding only holds references, so adapters and
 * animation setup are left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsafen.android.sdk.capture.base.R;

/**
 * Each field is final and refers to a view in the tree rooted at rootScroll.
 */
public final class LottieListBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootScroll;

    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView titleText;

    public LottieListBinding(@NonNull NestedScrollView rootScroll,
                              @NonNull RecyclerView itemList,
                              @NonNull TextView descriptionText,
                              @NonNull LottieAnimationView animationView,
                              @NonNull ImageView imageView,
                              @NonNull Space spacer,
                              @NonNull TextView titleText) {
        this.rootScroll = rootScroll;
        this.itemList = itemList;
        this.descriptionText = descriptionText;
        this.animationView = animationView;
        this.imageView = imageView;
        this.spacer = spacer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static LottieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // false lets a non-null parent supply layout params without attaching. The explicit
        // addView then does the attaching when requested.
        View root = inflater.inflate(2131558506, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView containing all six required IDs.
     */
    @NonNull
    public static LottieListBinding bind(@NonNull View rootView) {
        // If this view is absent, the message is "Missing required view with ID: " plus its
        // resource name, and later views are not looked up.
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362104);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362104)));
        }

        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.description)));
        }

        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362742);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362742)));
        }

        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362932);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362932)));
        }

        // Even a Space, which draws nothing, is required. A layout without it makes bind throw.
        Space spacer = (Space) ViewBindings.findChildViewById(rootView, 2131363241);
        if (spacer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363241)));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, zendesk.chat.R.id.title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(zendesk.chat.R.id.title)));
        }

        // The cast comes after the six lookups, so a root of the wrong type is reported only once
        // all children are found.
        return new LottieListBinding((NestedScrollView) rootView,
                itemList,
                descriptionText,
                animationView,
                imageView,
                spacer,
                titleText);
    }
}
