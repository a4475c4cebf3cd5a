/*
 * Binds the largest layout here: a ConstraintLayout root with fifteen named children, including
 * two cards, three buttons, a nested scroll view, a RecyclerView, a Guideline and several text
 * views. inflate creates the tree and calls bind. bind looks up every child in one fixed sequence,
 * and the first missing child ends the search with a NullPointerException naming it. A returned
 * binding therefore always holds all sixteen references, root included.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ConstraintScrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final MaterialCardView callCardView;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final MaterialCardView smsCardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView disclaimerView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipView;

  public ConstraintScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView labelView,
      @NonNull MaterialCardView callCardView, @NonNull MaterialButton callButton,
      @NonNull TextView labelText, @NonNull TextView phoneView,
      @NonNull MaterialCardView smsCardView, @NonNull Guideline guideline,
      @NonNull NestedScrollView scrollView, @NonNull TextView descriptionView,
      @NonNull TextView disclaimerView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton nextButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView tipView) {
    // The constructor only stores references; it neither checks nor changes any view, so direct
    // callers must pass views from one tree themselves.
    this.rootView = rootView;
    this.contentView = contentView;
    this.labelView = labelView;
    this.callCardView = callCardView;
    this.callButton = callButton;
    this.labelText = labelText;
    this.phoneView = phoneView;
    this.smsCardView = smsCardView;
    this.guideline = guideline;
    this.scrollView = scrollView;
    this.descriptionView = descriptionView;
    this.disclaimerView = disclaimerView;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached. Attachment,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(2131558512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintScrollBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The fifteen lookups run in the order of their assignments below, each setting id first. If
    // both the cancel button and the tip view were missing, id would stop at the cancel button's
    // value, and the later lookups would not run. Only one missing view is reported per failure,
    // so fixing a layout can surface the next one on the following run.
    missingId: {
      id = 2131361967;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131362000;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131362119;
      MaterialCardView callCardView = ViewBindings.findChildViewById(rootView, id);
      if (callCardView == null) {
        break missingId;
      }

      id = 2131362126;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = 2131362127;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362462;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = 2131362464;
      MaterialCardView smsCardView = ViewBindings.findChildViewById(rootView, id);
      if (smsCardView == null) {
        break missingId;
      }

      id = 2131362586;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362702;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362703;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = 2131362862;
      TextView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = 2131362923;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131363223;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131363363;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363481;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. All of them are views, so
      // swapping two of the same type, such as the two MaterialButtons, would still compile but
      // bind the wrong views.
      return new ConstraintScrollBinding((ConstraintLayout) rootView, contentView, labelView,
          callCardView, callButton, labelText, phoneView, smsCardView, guideline, scrollView,
          descriptionView, disclaimerView, cancelButton, nextButton, recyclerView, tipView);
    }
    // The message carries the resource name of the first missing view. An id unknown to the
    // resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
