/*
 * Binds a long form inside a ScrollView: a switch, a submit button, five TextInputEditText fields,
 * five TextInputLayout wrappers, two guidelines, a barrier, a group, a flag image, two texts and
 * an inner ConstraintLayout. inflate builds the tree and hands it to bind. bind resolves twenty
 * children one after another and only then casts the root and calls the constructor. The first
 * missing child stops the chain with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SwitchFormBinding implements ViewBinding {
  /**
   * A Barrier places itself at the edge of the views it references, so it moves as those fields
   * change size; bind only requires that it exist.
   */
  @NonNull
  public final Barrier fieldBarrier;

  /**
   * A child beneath the ScrollView, separate from the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Group visibility is applied to every view the group references, so hiding it hides all of
   * those fields together.
   */
  @NonNull
  public final Group optionGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView titleText;

  /**
   * Of the twenty-one parameters, several share a type: five TextInputEditText, five
   * TextInputLayout, two Guideline and two TextView. The compiler cannot catch a swapped pair, so
   * the argument order in bind must match this list.
   */
  public SwitchFormBinding(@NonNull ScrollView scrollView, @NonNull SwitchMaterial switchMaterial,
      @NonNull MaterialButton submitButton, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText emailInput, @NonNull Barrier fieldBarrier,
      @NonNull ConstraintLayout containerLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText confirmInput,
      @NonNull TextView titleText, @NonNull TextInputLayout phoneLayout,
      @NonNull Group optionGroup, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextInputEditText nameInput, @NonNull TextView helperText,
      @NonNull TextInputLayout countryLayout, @NonNull ImageView flagImage,
      @NonNull TextInputLayout zipLayout, @NonNull TextInputEditText zipInput) {
    this.scrollView = scrollView;
    this.switchMaterial = switchMaterial;
    this.submitButton = submitButton;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.fieldBarrier = fieldBarrier;
    this.containerLayout = containerLayout;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.titleText = titleText;
    this.phoneLayout = phoneLayout;
    this.optionGroup = optionGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.nameInput = nameInput;
    this.helperText = helperText;
    this.countryLayout = countryLayout;
    this.flagImage = flagImage;
    this.zipLayout = zipLayout;
    this.zipInput = zipInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollView;
  }

  /**
   * Passing parent lets the root take its layout params; attachToParent true requires a non-null
   * parent for addView.
   */
  @NonNull
  public static SwitchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558560, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // If several children are missing, the message names whichever comes first in this order.
      // For example, with both the barrier and the zip input absent, it names the barrier.
      id = 2131361968;
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      // Same ID value that NorviTixTutorialBinding3 binds as its action button, so both layouts
      // use one shared resource name for their button.
      id = 2131361987;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362017;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131362018;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362050;
      Barrier fieldBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fieldBarrier == null) {
        break missingId;
      }

      // This ID comes from the Material Components R class, so the inner layout must use that
      // resource name; the ScrollView root itself cannot match, since only its descendants are
      // searched.
      id = R.id.container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362377;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131362378;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131362379;
      TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      // A plain TextView sits among the input IDs here; a view with this ID but an unrelated class
      // would throw ClassCastException at this assignment rather than being reported as missing.
      id = 2131362380;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362381;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = 2131362548;
      Group optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      // These guideline IDs are the same values PhoneCodeFormBinding looks up, so both layouts
      // declare their guidelines under shared resource names.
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

      id = 2131363120;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131363121;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = 2131363122;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = 2131363125;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = 2131363374;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      id = 2131363375;
      TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twenty children are found; the argument order must
      // follow the constructor's parameter list exactly.
      return new SwitchFormBinding((ScrollView) rootView, switchMaterial, submitButton,
          emailLayout, emailInput, fieldBarrier, containerLayout, passwordLayout, passwordInput,
          confirmInput, titleText, phoneLayout, optionGroup, startGuideline, endGuideline,
          nameInput, helperText, countryLayout, flagImage, zipLayout, zipInput);
    }
    // id holds the failed lookup, and getResourceName turns it into a package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
