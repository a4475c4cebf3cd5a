/*
 * Binds a card layout whose root is itself the card. inflate builds the view tree from a layout
 * resource, optionally attaches it to a parent, and then hands the root to bind. bind can also be
 * called alone on a tree that is already inflated. It looks up five required child views by ID and
 * wraps them, together with the root, in a holder with final fields. A missing child stops the
 * lookup at once and is reported by resource name in a NullPointerException, so callers get either
 * a fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixsafen.android.sdk.capture.base.R;

public final class CardDetailBinding implements ViewBinding {
  /**
   * Holds the same object as cardView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  public CardDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull Guideline guideline, @NonNull TextView subtitle, @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.title = title;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params that suit parent
    // without attaching it. Attaching is done explicitly below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(2131558596, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than with the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = 2131362144;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The title field is bound to the view with the description ID from the imported resource
      // class, while the guideline ID comes from a different resource class that is named in full.
      id = R.id.description;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.ixsafen.android.sdk.capture.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362827;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362897;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CardDetailBinding(cardView, cardView, icon, title, guideline,
          subtitle, divider);
    }
    // Reached only through a break, while id still holds the lookup that returned null. For
    // example, if the guideline is absent, the icon and title were found, and the subtitle and
    // divider were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
