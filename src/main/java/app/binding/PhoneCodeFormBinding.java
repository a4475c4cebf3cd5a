/*
 * Binds a code-entry form inside a ScrollView: title, description and footer texts, two
 * guidelines, a PhoneCodeView, a submit button and an inner ConstraintLayout. inflate creates the
 * tree and hands it to bind. bind fetches the eight children in a fixed order and constructs the
 * binding only when all of them are present; the first absent one aborts with a
 * NullPointerException naming its resource. getRoot returns the outer ScrollView, while rootLayout
 * is a separate child found by ID.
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

public final class PhoneCodeFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  /**
   * Not the view getRoot returns; this is a child found beneath the ScrollView, so changes to the
   * form's content layout go through it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Guidelines are invisible helpers, but bind still requires both, so deleting one from the
   * layout breaks binding even though nothing visible changes.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final PhoneCodeView phoneCodeView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  public PhoneCodeFormBinding(@NonNull ScrollView scrollView,
      @NonNull TextView descriptionText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull PhoneCodeView phoneCodeView,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView footerText, @NonNull MaterialButton submitButton) {
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.phoneCodeView = phoneCodeView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollView;
  }

  /**
   * Passing parent lets the root take its layout params; the root is added only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static PhoneCodeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558535, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The description and root IDs come from the Ixsafen R class, so the layout must use those
      // same resource names.
      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362553;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362564;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362929;
      PhoneCodeView phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = 2131363107;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The lookup searches only below the root, so the outer ScrollView never matches this ID;
      // the inner ConstraintLayout must carry it.
      id = R.id.root;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = 2131363319;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363434;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after all eight children are found; the argument order must
      // match the constructor's parameter list.
      return new PhoneCodeFormBinding((ScrollView) rootView, descriptionText, startGuideline,
          endGuideline, phoneCodeView, titleText, rootLayout, footerText, submitButton);
    }
    // For example, with both the PhoneCodeView and the submit button missing, the PhoneCodeView is
    // checked first, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
