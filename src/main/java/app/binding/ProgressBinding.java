/*
 * Binds a small layout with a ConstraintLayout root showing a title, a circular progress indicator
 * and a plain button. inflate builds it and bind resolves the three children by id, stopping at
 * the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsafen.android.sdk.capture.base.R;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Whether this circular indicator spins without end or shows a set amount is left to the layout
   * or the caller.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Typed as the platform Button, so any Button subclass under this id passes the cast.
   */
  @NonNull
  public final Button button;

  public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull Button button) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressIndicator = progressIndicator;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(2131558595, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362466;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363119;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached after all three views are found; the root must itself be a ConstraintLayout.
      return new ProgressBinding((ConstraintLayout) rootView, titleText, progressIndicator, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
