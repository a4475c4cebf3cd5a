/*
 * Binds a scrolling registration form of twenty-two child views to typed fields on a ScrollView
 * root. The children include text-input layouts and fields, pickers, buttons, constraint helpers
 * and an avatar image. inflate creates the form from its layout resource, optionally attaches it
 * to a parent, and passes the root to bind. bind walks the children in the same order as the
 * constructor parameters, recording each id before its lookup so the first missing view can be
 * named in a NullPointerException. The root is cast to ScrollView and the binding built only after
 * all twenty-two are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlenex.view.CountryPicker;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  /**
   * Looked up under the id header_barrier. It is the one field whose name differs from the entry
   * name of its id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CountryPicker countryPicker;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button pickButton;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout postcodeLayout;

  /**
   * detailsGroup and optionalGroup are ConstraintLayout Group helpers. Setting a group's
   * visibility applies it to every view the group references.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final Group optionalGroup;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Takes the root followed by the twenty-two children in bind's lookup order. Adding a view means
   * adding a field, a parameter here, an assignment and a lookup in bind, all in matching
   * positions.
   */
  public RegistrationFormBinding(@NonNull ScrollView root, @NonNull Barrier barrier,
      @NonNull TextInputLayout nameLayout, @NonNull MaterialButton submitButton,
      @NonNull MaterialButton cancelButton, @NonNull CountryPicker countryPicker,
      @NonNull DatePicker datePicker, @NonNull Button pickButton,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputEditText addressInput, @NonNull TextInputEditText cityInput,
      @NonNull TextInputLayout postcodeLayout, @NonNull Group detailsGroup,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextInputLayout stateLayout, @NonNull Group optionalGroup,
      @NonNull RoundedImageView avatarImage, @NonNull TextInputLayout countryLayout,
      @NonNull TextView footerText) {
    this.root = root;
    this.barrier = barrier;
    this.nameLayout = nameLayout;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.countryPicker = countryPicker;
    this.datePicker = datePicker;
    this.pickButton = pickButton;
    this.emailLayout = emailLayout;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.postcodeLayout = postcodeLayout;
    this.detailsGroup = detailsGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.stateLayout = stateLayout;
    this.optionalGroup = optionalGroup;
    this.avatarImage = avatarImage;
    this.countryLayout = countryLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. Passing parent otherwise only lets the inflater build the root's layout parameters.
   */
  @NonNull
  public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: if phone_input is absent, the first ten lookups succeed, then id is set to
   * R.id.phone_input and the lookup returns null. The break then skips every remaining lookup, so
   * a later missing view such as footer_text is not reported in the same exception.
   */
  @NonNull
  public static RegistrationFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.pick_button;
      Button pickButton = ViewBindings.findChildViewById(rootView, id);
      if (pickButton == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.address_input;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.city_input;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.postcode_layout;
      TextInputLayout postcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcodeLayout == null) {
        break missingId;
      }

      id = R.id.details_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.state_layout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.optional_group;
      Group optionalGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionalGroup == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.country_layout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast to ScrollView runs only here, after every child is found. A root of another type
      // fails with a ClassCastException, not the missing-view message.
      return new RegistrationFormBinding((ScrollView) rootView, barrier, nameLayout, submitButton,
          cancelButton, countryPicker, datePicker, pickButton, emailLayout, firstNameInput,
          lastNameInput, phoneInput, addressInput, cityInput, postcodeLayout, detailsGroup,
          startGuideline, endGuideline, stateLayout, optionalGroup, avatarImage, countryLayout,
          footerText);
    }
    // getResourceName yields the package:type/entry form. The phone_input case above therefore
    // produces a message ending in ":id/phone_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
