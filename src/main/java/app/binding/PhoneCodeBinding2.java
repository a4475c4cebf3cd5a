/*
 * Binds a layout whose root is a ScrollView and which contains, among its children, a
 * ConstraintLayout, texts, two guidelines, a phone code view and a button. inflate builds the tree
 * and passes its root to bind, which resolves eight children by id in a fixed order. getRoot
 * returns the ScrollView, while contentLayout gives the inner ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.android.sdk.capture.base.R;
import com.garlenex.view.PhoneCodeView;

public final class PhoneCodeBinding2 implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot here returns a ScrollView and bind casts the root to that
   * class.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final PhoneCodeView phoneCode;

  @NonNull
  public final TextView text;

  /**
   * This ConstraintLayout is found by id below the root and is a separate object from rootView,
   * which is the ScrollView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton button;

  /**
   * Stores references only; no view is checked or changed here.
   */
  public PhoneCodeBinding2(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull PhoneCodeView phoneCode, @NonNull TextView text,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.phoneCode = phoneCode;
    this.text = text;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.button = button;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ScrollView root, with parent used only for layout
    // parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Mixes ids written as named constants with literal ids; both go through the same lookup and
   * null check.
   */
  @NonNull
  public static PhoneCodeBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362553;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131362564;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = 2131362929;
      // This is a custom view type, so the implicit cast at this assignment fails with
      // ClassCastException if a view of another class has this id.
      PhoneCodeView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = 2131363107;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.root;
      // The inner ConstraintLayout must exist under the root for bind to succeed.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363319;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363434;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Cast to ScrollView, so the root given to bind must be that class.
      return new PhoneCodeBinding2((ScrollView) rootView, titleText, topGuideline, bottomGuideline,
          phoneCode, text, contentLayout, descriptionText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
