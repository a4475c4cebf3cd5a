/*
 * Binds a form layout whose root is a ScrollView to two buttons, two guidelines, a Material text
 * field with its edit text, and message and title text views. inflate creates the view tree and
 * passes the root to bind. bind finds the children one at a time and either returns the filled
 * binding or throws, naming the first missing ID. Callers then work with the views through the
 * final fields.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zendesk.chat.R;

public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  /**
   * The edit text and its enclosing TextInputLayout are held separately, so text is read from
   * editText while inputLayout holds the surrounding field.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView titleView;

  public TextInputFormBinding(@NonNull ScrollView rootView, @NonNull MaterialButton firstButton,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout,
      @NonNull TextView messageView, @NonNull MaterialButton secondButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.messageView = messageView;
    this.secondButton = secondButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the form root, and attaching happens
    // only in the next step.
    View root = inflater.inflate(2131558555, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // A break leaves id on the missing view's ID; the return at the end of the block is reached
    // only when all eight children were found.
    missingId: {
      id = 2131362091;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362559;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = 2131362560;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131362665;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131362666;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The message and title IDs come from the imported R class, so these two lookups depend on
      // that class's ID values rather than on numeric literals.
      id = R.id.message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = 2131363028;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ScrollView.
      return new TextInputFormBinding((ScrollView) rootView, firstButton, firstGuideline,
          secondGuideline, editText, inputLayout, messageView, secondButton, titleView);
    }
    // Turns the failing numeric ID into its resource name for the message; an ID with no resource
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
