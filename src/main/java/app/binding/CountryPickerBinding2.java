/*
 * Binds a screen layout with a ConstraintLayout root to its button, country picker, two guidelines
 * and three text views. inflate creates the view tree and hands its root to bind. bind resolves
 * the children one by one in a fixed order and stops at the first that is absent, turning its ID
 * into a resource name for the thrown message. The root is kept twice, as rootView and rootLayout,
 * both holding the same object.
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

public final class CountryPickerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CountryPicker countryPicker;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView textView;

  public CountryPickerBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull CountryPicker countryPicker, @NonNull TextView descriptionView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.countryPicker = countryPicker;
    this.descriptionView = descriptionView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(2131558582, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Control leaves this block either through the return, when all views exist, or through a
    // break that leaves id on the missing view's ID.
    missingId: {
      id = 2131362311;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Uses an ID from an imported R class; a view with a different ID in this layout would fail
      // here and be reported by name.
      id = R.id.countryPicker;
      CountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = 2131362553;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = 2131362564;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after the first five
      // children were already found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // This ID is also taken from an imported R class by fully qualified name, not from a
      // literal.
      id = zendesk.chat.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363345;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument, and the result is the same object
      // as rootLayout.
      return new CountryPickerBinding2((ConstraintLayout) rootView, button, countryPicker,
          descriptionView, firstGuideline, secondGuideline, rootLayout, titleView, textView);
    }
    // Only reachable through a break, so id names the missing view; an ID with no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
