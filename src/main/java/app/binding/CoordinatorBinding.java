/*
 * Binds a CoordinatorLayout screen with a card, images, text views, a ConstraintLayout, a
 * RecyclerView and one included sub-layout. inflate creates the tree and hands it to bind. bind
 * finds each child by id in a fixed order and wraps the included sub-layout in its own
 * ProgressIndicatorBinding. Any missing child stops the search with a NullPointerException naming
 * that id, so a returned binding has all eight children set.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixsafen.android.sdk.capture.base.R;

public final class CoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * A nested binding rather than a View: it is built from the included subtree during bind.
   */
  @NonNull
  public final ProgressIndicatorBinding includedView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView footerImage;

  public CoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull TextView descriptionView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView listView, @NonNull ProgressIndicatorBinding includedView,
      @NonNull TextView titleView, @NonNull ImageView footerImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.descriptionView = descriptionView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.includedView = includedView;
    this.titleView = titleView;
    this.footerImage = footerImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout parameters and attached only if attachToParent
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(2131558511, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each id is set before its lookup, so when the block is left through break, id names the
    // first child not found. For example, a missing list view stops the search before the included
    // layout, title and footer image are looked up.
    missingId: {
      id = 2131362044;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362070;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The description id comes from a generated R class, while the title's id below comes from a
      // different R package. Both are searched under the same rootView.
      id = R.id.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = 2131362598;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362907;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131362996;
      // The included layout is fetched as a plain View and checked for null here, so a missing
      // include is reported with this id before any nested binding is built.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The subtree is handed to ProgressIndicatorBinding.bind, so the children inside the include
      // are resolved there rather than in this method.
      ProgressIndicatorBinding includedView = ProgressIndicatorBinding.bind(included);

      id = zendesk.chat.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363357;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; another root type raises ClassCastException
      // after all children were found.
      return new CoordinatorBinding((CoordinatorLayout) rootView, cardView, imageView,
          descriptionView, contentLayout, listView, includedView, titleView, footerImage);
    }
    // The failing id is converted to its resource name for the message.
    // Resources.NotFoundException results if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
