/*
 * Holds typed references to one inflated layout whose root is a ConstraintLayout, so callers reach
 * the arrow, list, image, divider, subtitle and title without repeated lookups. inflate builds the
 * view tree and passes its root to bind, which finds each child by id and throws on the first one
 * missing; the constructor only stores what bind found. Every field is final and is set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.base.R;

public final class ArrowListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView image;

  /**
   * Not looked up: bind casts the root into this field, so content and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ArrowListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull RecyclerView list, @NonNull ImageView image, @NonNull ConstraintLayout content,
      @NonNull View divider, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.list = list;
    this.image = image;
    this.content = content;
    this.divider = divider;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which bind needs; parent is still passed so its layout params can be applied, and
    // attaching happens below only when asked.
    View root = inflater.inflate(2131558581, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after this block
    // runs only on failure and names the view whose lookup just failed; lookups run in a fixed
    // order, so the first missing view is the one reported.
    missingId: {
      id = R.id.arrow;
      // findChildViewById has a generic return type, so this assignment casts; a view of another
      // class under this id throws ClassCastException here.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131362147;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131362925;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of any other type throws ClassCastException, but only once
      // arrow, list and image have been found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = 2131363212;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This id comes from a different R class than the one imported above.
      id = zendesk.chat.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ArrowListBinding((ConstraintLayout) rootView, arrow, list, image, content, divider,
          subtitle, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
