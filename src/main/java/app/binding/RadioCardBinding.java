/*
 * Binds a selectable card: a MaterialCardView root holding a divider, a RadioButton and a title
 * text. inflate builds the tree and passes it to bind. bind resolves the three children in order
 * and returns the binding, or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import zendesk.chat.R;

public final class RadioCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleText;

  public RadioCardBinding(@NonNull MaterialCardView rootView, @NonNull View dividerView,
      @NonNull RadioButton radioButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.radioButton = radioButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only when attachToParent is true, and that case needs a non-null
   * parent.
   */
  @NonNull
  public static RadioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = 2131362520;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363010;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The title ID is resolved through the imported R class rather than a literal, so the card
      // layout's text view must use that resource name.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; the cast runs only after all three lookups succeed.
      return new RadioCardBinding((MaterialCardView) rootView, dividerView, radioButton, titleText);
    }
    // For example, if the divider is absent, the message names it even when the radio button is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
