/*
 * Binds a MotionLayout-rooted layout with an icon, a rating bar, five text views, a button, two
 * RecyclerViews, a nested ConstraintLayout, two further images and a plain View. inflate creates
 * the tree, and bind looks up fourteen children by id in field order. The first missing child
 * aborts the whole bind with its resource name in a NullPointerException. The root is exposed
 * twice, as rootView and innerMotionLayout, which both refer to the same MotionLayout object, so
 * either field can drive transitions.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MotionRatingBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView photosRecyclerView;

  /**
   * Set in bind to the root itself, so this is the same object as rootView rather than a separate
   * nested layout.
   */
  @NonNull
  public final MotionLayout innerMotionLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  public MotionRatingBinding(@NonNull MotionLayout rootView, @NonNull ImageView icon,
      @NonNull RatingBar ratingBar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView labelText, @NonNull TextView priceText, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView photosRecyclerView, @NonNull MotionLayout innerMotionLayout,
      @NonNull TextView captionText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView photo, @NonNull RoundedImageView roundedImage,
      @NonNull RecyclerView reviewsRecyclerView, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.priceText = priceText;
    this.actionButton = actionButton;
    this.photosRecyclerView = photosRecyclerView;
    this.innerMotionLayout = innerMotionLayout;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.photo = photo;
    this.roundedImage = roundedImage;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the MotionLayout root itself, which bind then casts; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(2131558551, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fourteen lookups run in the order below. For example, if icon, ratingBar and titleText are
    // found but subtitleText is not, id still holds subtitleText's id at the break and the
    // remaining ten are never searched.
    missingId: {
      id = 2131361928;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362037;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131362038;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362039;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362369;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362370;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362441;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362611;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      // No lookup happens here; the root is reused. A root that is not a MotionLayout therefore
      // throws ClassCastException at this point, before captionText is searched, rather than
      // taking the missing-view path.
      MotionLayout innerMotionLayout = (MotionLayout) rootView;

      id = 2131362827;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362828;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362865;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131362993;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = 2131363023;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = 2131363351;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // innerMotionLayout is passed both as the root and as the inner layout argument, which is
      // why the two fields are identical.
      return new MotionRatingBinding(innerMotionLayout, icon, ratingBar, titleText, subtitleText,
          labelText, priceText, actionButton, photosRecyclerView, innerMotionLayout, captionText,
          contentLayout, photo, roundedImage, reviewsRecyclerView, divider);
    }
    // When control arrives here, id is always the one set by the last attempted lookup, since the
    // cast step does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
