/*
 * Binds a rating layout: a ConstraintLayout root holding two MaterialButtons, an image, a
 * RatingBar and a label text. inflate creates the view tree and calls bind. bind looks up the five
 * children in ascending ID order and builds the binding, or throws a NullPointerException naming
 * the first one it cannot find. The constructor's parameter order differs from the field order, so
 * new call sites must follow the parameter list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class RatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView labelText;

  /**
   * The parameters follow bind's lookup order: first button, image, then second button. Swapping
   * the two MaterialButton arguments would still compile but would bind the wrong views.
   */
  public RatingBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton firstButton,
      @NonNull ImageView thumbImage, @NonNull MaterialButton secondButton,
      @NonNull RatingBar ratingBar, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.thumbImage = thumbImage;
    this.secondButton = secondButton;
    this.ratingBar = ratingBar;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Leaves attachment to addView so parent only supplies layout params; attachToParent true with a
   * null parent fails there.
   */
  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = 2131362011;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362012;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131362013;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362014;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131362015;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; any other root type
      // throws ClassCastException.
      return new RatingBinding((ConstraintLayout) rootView, firstButton, thumbImage, secondButton,
          ratingBar, labelText);
    }
    // For example, with both the RatingBar and the label missing, the RatingBar is checked first,
    // so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
