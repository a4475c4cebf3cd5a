/*
 * Wraps a layout whose MaterialCardView root holds a single description TextView. inflate builds
 * the tree from a numeric layout resource id, optionally adds it to a parent, then calls bind.
 * bind looks up the one child and throws a NullPointerException naming its id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixsafen.android.sdk.capture.base.R;

public final class CardDescriptionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionText;

  public CardDescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static CardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558784, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child there is no labelled block, and the lookup result is checked directly. The
   * root is cast to MaterialCardView only after the description is found, so a wrong root type
   * shows up as a ClassCastException.
   */
  @NonNull
  public static CardDescriptionBinding bind(@NonNull View rootView) {
    int id = R.id.description;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardDescriptionBinding((MaterialCardView) rootView, descriptionText);
  }
}
