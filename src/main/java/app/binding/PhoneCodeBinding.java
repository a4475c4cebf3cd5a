/*
 * Binds a ScrollView-rooted layout with a title, two guidelines, a PhoneCodeView and two
 * MaterialButtons. inflate builds the tree, and bind resolves the six children by id in field
 * order. bind builds the holder only when all six are present and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlenex.view.PhoneCodeView;

public final class PhoneCodeBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView, so callers get the scroll methods without a cast.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final PhoneCodeView phoneCodeView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton cancelButton;

  public PhoneCodeBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull Guideline topGuide, @NonNull Guideline bottomGuide,
      @NonNull PhoneCodeView phoneCodeView, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.phoneCodeView = phoneCodeView;
    this.nextButton = nextButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with false hands back the ScrollView itself; passing true would return parent, which
    // the cast in bind could not accept.
    View root = inflater.inflate(2131558550, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The search order follows the fields, so if both buttons were absent, only nextButton's id
    // would be reported because its lookup comes first.
    missingId: {
      id = 2131362177;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362553;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = 2131362564;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = 2131362930;
      PhoneCodeView phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = 2131363108;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131363440;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, even after every lookup
      // succeeds.
      return new PhoneCodeBinding((ScrollView) rootView, titleText, topGuide, bottomGuide,
          phoneCodeView, nextButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
