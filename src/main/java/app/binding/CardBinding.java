/*
 * Gives typed access to a card layout whose root is a MaterialCardView containing a LinearLayout
 * and three text views. inflate builds the tree and calls bind, which looks up the children by id.
 * bind throws, naming the first child that is absent; only when all are found does it call the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import zendesk.chat.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView text;

  /**
   * Set by casting the root in bind, so card is the same object as rootView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  public CardBinding(@NonNull MaterialCardView rootView, @NonNull TextView text,
      @NonNull MaterialCardView card, @NonNull LinearLayout content, @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.text = text;
    this.card = card;
    this.content = content;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the card itself comes back; the optional attach follows, and
    // it needs a non-null parent.
    View root = inflater.inflate(2131558580, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131362000;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast happens after text is found; a root that is not a MaterialCardView throws
      // ClassCastException at this point.
      MaterialCardView card = (MaterialCardView) rootView;

      // This id comes from the imported R class, while the other lookups use numeric ids.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362827;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363437;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CardBinding((MaterialCardView) rootView, text, card, content, label, value);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
