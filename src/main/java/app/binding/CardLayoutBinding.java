/*
 * Holds typed references to a card layout whose MaterialCardView root contains an image, a
 * ConstraintLayout and a text view. inflate creates the tree and passes it to bind. bind resolves
 * the three children in order and throws on the first one that is missing, so a returned binding
 * always has all three set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import zendesk.chat.R;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentCard;

  @NonNull
  public final TextView textView;

  public CardLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentCard, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentCard = contentCard;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only to get its layout parameters. It is attached
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(2131558591, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run icon, then container, then text. id always holds the lookup in progress, so the
    // exception names the first absent view.
    missingId: {
      id = R.id.icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362705;
      ConstraintLayout contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = 2131362827;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a MaterialCardView. Any other root type fails here
      // with ClassCastException, after all children were found.
      return new CardLayoutBinding((MaterialCardView) rootView, imageView, contentCard, textView);
    }
    // The resource name, not the raw number, goes into the message so the missing view can be read
    // in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
