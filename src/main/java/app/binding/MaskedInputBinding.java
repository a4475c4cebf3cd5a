/*
 * Binds a layout with a ConstraintLayout root that holds a button, two guidelines, and a text
 * input wrapper with its masked edit field. inflate creates the tree and bind resolves all five
 * children by id, returning the filled binding or throwing for the first id with no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garlenex.view.MaskedEditText;

public final class MaskedInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Guidelines draw nothing and only anchor constraints, yet bind still requires both, so removing
   * either id from the layout makes bind throw.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Found directly under the root by its own id rather than read from inputLayout, so both ids
   * must resolve.
   */
  @NonNull
  public final MaskedEditText maskedInput;

  public MaskedInputBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull TextInputLayout inputLayout, @NonNull MaskedEditText maskedInput) {
    this.rootView = rootView;
    this.button = button;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.inputLayout = inputLayout;
    this.maskedInput = maskedInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind, while parent still shapes its layout
    // parameters; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(2131558541, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskedInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked first, so its id is the one reported if it and any later view are
      // both absent.
      id = 2131361986;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = 2131362830;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131362831;
      MaskedEditText maskedInput = ViewBindings.findChildViewById(rootView, id);
      if (maskedInput == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MaskedInputBinding((ConstraintLayout) rootView, button, topGuideline,
          bottomGuideline, inputLayout, maskedInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
