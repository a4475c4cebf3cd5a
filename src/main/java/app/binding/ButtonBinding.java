/*
 * Gives typed access to a ConstraintLayout-rooted layout that holds a MaterialButton, an image,
 * description and title texts, and a LinearLayout. inflate creates the tree and passes it to bind.
 * bind resolves the five children by id in order, throws naming the first absent one, and
 * otherwise hands them to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.android.sdk.capture.base.R;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  public ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView image, @NonNull TextView description, @NonNull LinearLayout layout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.description = description;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout's own root;
    // attaching to parent is done separately below.
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, so a break from this block leaves it naming the view that was
    // missing.
    missingId: {
      id = 2131361929;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362169;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131363273;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Unlike description above, this id is taken from a different R class than the imported one.
      id = zendesk.chat.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all five children are found.
      return new ButtonBinding((ConstraintLayout) rootView, button, image, description, layout,
          title);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
