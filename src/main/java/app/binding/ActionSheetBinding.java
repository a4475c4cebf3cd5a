/*
 * Holds typed references to the ten child views of an action-sheet layout and to its
 * ConstraintLayout root, so callers can reach them without repeated id lookups. Building one from
 * a view goes through bind, which looks up each child id in a fixed order and passes the results,
 * together with the root, to the constructor. Binding either returns an object with every field
 * filled or throws. There is no inflate method, so the caller must inflate or obtain the root view
 * first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FloatingActionButton firstButton;

  @NonNull
  public final FloatingActionButton secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  /**
   * Stores the views exactly as passed, without checking them. bind supplies views it has already
   * checked for null, and any direct caller must give the same guarantee.
   */
  public ActionSheetBinding(@NonNull ConstraintLayout root, @NonNull ImageView logoImage,
      @NonNull ImageView closeImage, @NonNull FloatingActionButton firstButton,
      @NonNull FloatingActionButton secondButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView bodyText, @NonNull TextView captionText,
      @NonNull TextView footerText, @NonNull TextView hintText) {
    this.root = root;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Before each ViewBindings.findChildViewById lookup, the child id is written to id, so the throw
   * after the block can name the exact view that came back null. Lookups stop at the first null,
   * and later ids are never tried.
   */
  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.first_button;
      FloatingActionButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      FloatingActionButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found. A root of
      // another type therefore fails here with a ClassCastException, not with the missing-view
      // message.
      return new ActionSheetBinding((ConstraintLayout) rootView, logoImage, closeImage, firstButton,
          secondButton, titleText, subtitleText, bodyText, captionText, footerText, hintText);
    }
    // getResourceName turns the integer into the package:type/entry form. For example, a missing
    // close_image gives a message ending in ":id/close_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
