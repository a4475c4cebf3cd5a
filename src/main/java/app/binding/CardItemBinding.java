/*
 * Gives typed access to a card-item layout whose root is a MaterialCardView and which holds a
 * description, an image, a detail line and a title. inflate creates the tree and delegates to
 * bind. bind looks up each required child, throws on the first one that is missing, and casts the
 * root before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixsafen.android.sdk.capture.base.R;

/**
 * The four child fields and the root are fixed at construction and never reassigned.
 */
public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView titleText;

    public CardItemBinding(@NonNull MaterialCardView rootCard,
                            @NonNull TextView descriptionText,
                            @NonNull ImageView imageView,
                            @NonNull TextView detailText,
                            @NonNull TextView titleText) {
        this.rootCard = rootCard;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }

    /**
     * When attachToParent is true, parent must be non-null, since the inflated root is added to it
     * explicitly.
     */
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // false stops the inflater from attaching the view while still letting a non-null parent
        // supply layout params.
        View root = inflater.inflate(2131558586, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Some IDs come from resource classes and others are integer literals. All of them go
        // through the same lookup-and-throw check.
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.description)));
        }

        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, zendesk.chat.R.id.image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(zendesk.chat.R.id.image)));
        }

        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, 2131362690);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362690)));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, zendesk.chat.R.id.title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(zendesk.chat.R.id.title)));
        }

        // rootView must be a MaterialCardView, or this cast throws ClassCastException after all
        // four lookups have passed.
        return new CardItemBinding((MaterialCardView) rootView,
                descriptionText,
                imageView,
                detailText,
                titleText);
    }
}
