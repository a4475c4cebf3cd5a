/*
 * Binds a button layout with two guidelines, an icon and a label to typed fields on a
 * ConstraintLayout root. inflate builds the view tree from the layout resource, optionally
 * attaches it to a parent, and passes the root to bind. bind finds each child by id and throws a
 * NullPointerException naming the first one that is absent. The contentLayout field is not looked
 * up: bind fills it with the root view itself, so root and contentLayout refer to the same
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonGuidelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  public ButtonGuidelineBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton actionButton, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText) {
    this.root = root;
    this.actionButton = actionButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false and, when asked, adds the root with addView afterwards.
   * Passing parent still lets the inflater build the root's layout parameters from it. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ButtonGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGuidelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // contentLayout is the root cast to ConstraintLayout, not a child lookup. If the root is
      // some other type, this cast throws a ClassCastException after the first four lookups
      // succeed and before label_text is tried.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ButtonGuidelineBinding((ConstraintLayout) rootView, actionButton, startGuideline,
          endGuideline, iconImage, contentLayout, labelText);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, when only the label is absent, the message names label_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
