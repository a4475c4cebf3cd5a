/*
 * Holds typed references to the views of one item layout so callers need no repeated lookups.
 * inflate builds the view tree from a layout resource, adds it to a parent only when asked, and
 * hands the root to bind. bind finds each required child by ID, wraps the header child in its own
 * GuidedLayoutBinding, and then builds the instance; if any child is absent it throws instead. The
 * fields are final and set once, and rootLayout and contentLayout are the same view object.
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

import com.ixsafen.android.sdk.capture.base.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the cast root view for both constructor
   * parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  /**
   * Nested binding over the header child; the header's own children are reached through it rather
   * than through this class.
   */
  @NonNull
  public final GuidedLayoutBinding headerBinding;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public ItemInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull View dividerView,
      @NonNull GuidedLayoutBinding headerBinding, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachment off, so parent only supplies layout params, then adds the root itself
   * when asked; parent must be non-null whenever attachToParent is true, or addView fails with a
   * NullPointerException.
   */
  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558587, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException before the remaining children are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The icon and title IDs come from the zendesk.chat R class and the description ID from the
      // Ixsafen R class. The layout must use those same resource names.
      id = zendesk.chat.R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363212;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363342;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only once the header view is found, so a missing header reports this class's ID; any
      // exception from GuidedLayoutBinding.bind passes up unchanged.
      GuidedLayoutBinding headerBinding = GuidedLayoutBinding.bind(headerView);

      id = zendesk.chat.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemInfoBinding(contentLayout, descriptionText, contentLayout, iconImage,
          dividerView, headerBinding, titleText);
    }
    // Here id holds the lookup that returned null. If both icon and title are absent, icon is
    // checked first, so the message names the icon resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
