/*
 * Binds a ConstraintLayout screen holding two CountryPicker views, three text views, two
 * guidelines and a MaterialButton. inflate builds the tree without attaching it, optionally adds
 * it to parent, and passes it to bind. bind finds the eight children one at a time, in the order
 * of the constructor's arguments, and stops at the first that is absent. On success every field is
 * non-null; on failure a NullPointerException carries the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.android.sdk.capture.base.R;
import com.garlenex.view.CountryPicker;

public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CountryPicker primaryPicker;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final CountryPicker secondaryPicker;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton submitButton;

  public CountryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryPicker primaryPicker, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide, @NonNull CountryPicker secondaryPicker,
      @NonNull TextView footerText, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.primaryPicker = primaryPicker;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.secondaryPicker = secondaryPicker;
    this.footerText = footerText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the new root instead of parent, so the later cast in
    // bind applies to the layout root; parent is used here only for layout params.
    View root = inflater.inflate(2131558524, parent, false);
    // Attaching is a separate step: attachToParent true with a null parent fails at addView, so
    // callers must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before searching, so a null result leaves exactly that view's id in id.
    // For example, with primaryPicker present but titleText absent, the break happens with
    // titleText's id and the later six views are never searched.
    missingId: {
      id = 2131362154;
      CountryPicker primaryPicker = ViewBindings.findChildViewById(rootView, id);
      if (primaryPicker == null) {
        break missingId;
      }

      id = 2131362155;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362576;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = 2131362577;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = 2131363109;
      CountryPicker secondaryPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPicker == null) {
        break missingId;
      }

      id = 2131363110;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363434;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even after all eight lookups succeeded.
      return new CountryPickerBinding((ConstraintLayout) rootView, primaryPicker, titleText,
          descriptionText, startGuide, endGuide, secondaryPicker, footerText, submitButton);
    }
    // Reached only through a break, so id always holds an id that was actually looked up;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
