/*
 * Binds the sixteen required child views of a phone verification layout, plus its ConstraintLayout
 * root, to typed fields. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves each child by id in field order, stops at the first one missing and throws with that
 * id's resource name. Several ids come from the R classes of other packages, so the layout must
 * reuse those exact ids for the lookups to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlenex.view.PhoneCodeView;

public final class PhoneVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final PhoneCodeView phoneCodeView;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelThreeView;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  public PhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull TextView titleView, @NonNull Barrier barrier,
      @NonNull PhoneCodeView phoneCodeView, @NonNull Group group, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull ImageView imageView,
      @NonNull TextView labelThreeView, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull ConstraintLayout layoutOne,
      @NonNull MaterialButton nextButton, @NonNull ConstraintLayout layoutTwo,
      @NonNull TextView labelSix, @NonNull TextView labelSeven) {
    this.rootView = rootView;
    this.fab = fab;
    this.titleView = titleView;
    this.barrier = barrier;
    this.phoneCodeView = phoneCodeView;
    this.group = group;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.imageView = imageView;
    this.labelThreeView = labelThreeView;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.layoutOne = layoutOne;
    this.nextButton = nextButton;
    this.layoutTwo = layoutTwo;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no parent layout params and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the new root rather than
    // parent; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.views_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id naming exactly the view that
    // failed; the return runs only after all sixteen are found.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.formTemplate;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This id, and those used for the image and next lookups, are read from other packages' R
      // classes; the search still runs in this tree, so the layout must declare those same ids.
      id = com.garlenex.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.code;
      // findChildViewById returns a generic type, so a view that has this id but another class
      // fails with ClassCastException at this assignment instead of being reported as missing.
      PhoneCodeView phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = R.id.codeGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hex;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.icon;
      // The view under R.id.icon is typed as a TextView here; a view of another class under that
      // id fails the cast rather than reaching the missing-id message.
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelThreeView = ViewBindings.findChildViewById(rootView, id);
      if (labelThreeView == null) {
        break missingId;
      }

      id = R.id.phoneMessage;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.name;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = com.ixsafen.android.sdk.capture.base.R.id.next;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.value;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; most are TextViews, so swapping
      // two still compiles but binds fields to the wrong views.
      return new PhoneVerificationBinding((ConstraintLayout) rootView, fab, titleView, barrier,
          phoneCodeView, group, labelOne, labelTwo, imageView, labelThreeView, labelFour,
          labelFive, layoutOne, nextButton, layoutTwo, labelSix, labelSeven);
    }
    // Reached only by a break; e.g. a layout without R.id.phoneTitle passes fourteen lookups,
    // fails the fifteenth, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
