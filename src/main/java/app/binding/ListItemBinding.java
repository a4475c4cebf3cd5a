/*
 * Binds a list-item layout whose ConstraintLayout root holds a RecyclerView, an image and three
 * text views. inflate builds the tree and delegates to bind, which looks up the five children in a
 * fixed order. It constructs the binding only when every child is present; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView trailingText;

  public ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageView iconImage, @NonNull TextView trailingText) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconImage = iconImage;
    this.trailingText = trailingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent but leaving attachment to addView lets the root take the parent's layout
   * params; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The lookup order decides which ID the exception names when several children are missing at
      // once.
      id = 2131361890;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131362688;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362689;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362741;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363441;
      TextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a wrong root type shows up
      // as ClassCastException only for an otherwise complete layout.
      return new ListItemBinding((ConstraintLayout) rootView, recyclerList, firstText, secondText,
          iconImage, trailingText);
    }
    // getResourceName turns the failed numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
