/*
 * Gives typed access to a dialog-style layout: a ConstraintLayout root with two guidelines, a
 * message, an icon, an action button and a title. inflate builds the tree from a numeric layout
 * id, optionally attaches it, and passes the root to bind. bind finds six children in a fixed
 * order and throws naming the first one missing. Some of these ids are numeric literals and others
 * come from the R class imported from another package.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zendesk.chat.R;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  public MessageDialogBinding(@NonNull ConstraintLayout root, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView messageText, @NonNull ImageView iconImage,
      @NonNull Button actionButton, @NonNull TextView titleText) {
    this.root = root;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The root is created unattached and added to parent only when attachToParent is true. In that
   * case parent must not be null, because addView is called on it without a check.
   */
  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is start guideline, end guideline, message, icon, button, title. If both the
   * icon and the title are absent, only the icon's id reaches the exception, because the walk
   * stops at the first null.
   */
  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362581;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362582;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362932;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363116;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MessageDialogBinding((ConstraintLayout) rootView, startGuideline, endGuideline,
          messageText, iconImage, actionButton, titleText);
    }
    // The message carries the resource name rather than the integer, so a view looked up by a
    // numeric literal is still reported by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
