/*
 * Gives typed access to a layout rooted at a NestedScrollView that holds a date picker, two
 * guidelines, a message, an image, a MaterialButton and a title. inflate creates the tree and
 * passes its root to bind. bind looks up the seven children by id in order, stops at the first one
 * missing and throws with its resource name. Otherwise it builds the binding through the
 * constructor, which only stores the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import zendesk.chat.R;

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final DatePicker picker;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  public DatePickerBinding(@NonNull NestedScrollView rootView, @NonNull DatePicker picker,
      @NonNull Guideline guideline, @NonNull Guideline secondGuideline,
      @NonNull TextView message, @NonNull ImageView image, @NonNull MaterialButton button,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.picker = picker;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.message = message;
    this.image = image;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the NestedScrollView root is what comes back and what bind
    // receives.
    View root = inflater.inflate(2131558553, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is updated before each lookup, so leaving this block early keeps the id of the view that
    // was not found.
    missingId: {
      id = 2131362064;
      // The generic result is cast on assignment; a different view class under this id throws
      // ClassCastException.
      DatePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = 2131362555;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362556;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      // message and title use the imported R class; the other ids are numeric.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131362932;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363028;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Nothing casts the root before this point, so a root that is not a NestedScrollView throws
      // ClassCastException only after all seven lookups succeed.
      return new DatePickerBinding((NestedScrollView) rootView, picker, guideline, secondGuideline,
          message, image, button, title);
    }
    // The id of the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
