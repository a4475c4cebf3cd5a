/*
 * Gives typed access to a form layout whose root is a ScrollView, holding guidelines, text views,
 * three buttons, a NumberPicker and a DeliveryStepView. inflate creates the layout from its
 * resource ID and delegates to bind. bind looks up eleven children by ID in a fixed order. It
 * returns a fully populated binding, or throws a NullPointerException naming the first child it
 * could not find, so no binding ever has a null field.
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
import com.ixsafen.android.sdk.capture.R;
import com.garlenex.ui.delivery.generic.DeliveryStepView;
import com.garlenex.view.NumberPicker;

/**
 * Each field is final, so the binding is tied to one view tree; to bind a new tree, call bind or
 * inflate again.
 */
public final class DeliveryFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final NumberPicker numberPicker;

  /**
   * Typed as the custom DeliveryStepView, so a view with this ID but a different class in the
   * layout fails with ClassCastException during lookup rather than returning null.
   */
  @NonNull
  public final DeliveryStepView stepView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  public DeliveryFormBinding(@NonNull ScrollView rootView, @NonNull Guideline guideline,
      @NonNull Guideline secondGuideline, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull MaterialButton firstButton, @NonNull NumberPicker numberPicker,
      @NonNull DeliveryStepView stepView, @NonNull TextView fourthTextView,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.firstButton = firstButton;
    this.numberPicker = numberPicker;
    this.stepView = stepView;
    this.fourthTextView = fourthTextView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; a non-null
    // parent still provides layout parameters.
    View root = inflater.inflate(2131558529, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id still set to the missing child's ID, so the code below
    // this block reports exactly that one view.
    missingId: {
      // The first guideline's ID comes from an imported R class, not a literal; the lookup itself
      // is handled like the rest.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362553;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131362691;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362692;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362693;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131362855;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362873;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = 2131363272;
      DeliveryStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = 2131363395;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131363434;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131363506;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ScrollView, even
      // though every child lookup succeeded.
      return new DeliveryFormBinding((ScrollView) rootView, guideline, secondGuideline,
          firstTextView, secondTextView, thirdTextView, firstButton, numberPicker, stepView,
          fourthTextView, secondButton, thirdButton);
    }
    // getResourceName converts the ID to its package:type/name string for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
