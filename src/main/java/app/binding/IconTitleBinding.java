/*
 * Binds a ConstraintLayout-rooted layout showing an image, an icon, a title, a description, a next
 * button and two guidelines. inflate builds the tree and calls bind with its root. bind finds the
 * seven children by id in a fixed order and throws naming the first one missing. When all are
 * found, the constructor stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.base.R;

public final class IconTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView title;

  public IconTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView description, @NonNull Guideline guideline,
      @NonNull Guideline secondGuideline, @NonNull ImageView icon, @NonNull Button next,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.description = description;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.icon = icon;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's own root is returned; attaching is done
    // separately below.
    View root = inflater.inflate(2131558527, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Because id is assigned before every lookup, a break from this block leaves it on the view
    // that was missing.
    missingId: {
      id = 2131362169;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // description and next use the imported R class.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131362570;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362578;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      // icon and title take their ids from a different R class than the imported one.
      id = zendesk.chat.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new IconTitleBinding((ConstraintLayout) rootView, image, description, guideline,
          secondGuideline, icon, next, title);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
