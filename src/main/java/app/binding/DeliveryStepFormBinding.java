/*
 * Binds a scrolling delivery-step form: a ScrollView root holding a button, label, icon,
 * LimitedInput, two guidelines, a message, a RatingBar and a DeliveryStepView. inflate creates the
 * view unattached, attaches it on request, and calls bind. bind finds the nine children by id in
 * order, reuses the root as scrollView, and throws a NullPointerException naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.garlenex.view.LimitedInput;

public final class DeliveryStepFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LimitedInput input;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final DeliveryStepView stepView;

  /**
   * Assigns the views without checking them; callers other than bind must supply non-null views
   * themselves.
   */
  public DeliveryStepFormBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull TextView label, @NonNull ImageView icon, @NonNull LimitedInput input,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView message, @NonNull ScrollView scrollView, @NonNull RatingBar ratingBar,
      @NonNull DeliveryStepView stepView) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.icon = icon;
    this.input = input;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.message = message;
    this.scrollView = scrollView;
    this.ratingBar = ratingBar;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryStepFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind casts to ScrollView; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(2131558546, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryStepFormBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Any null lookup breaks out here, so the constructor runs only when all nine children exist.
    missingId: {
      id = 2131361962;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362112;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362113;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362302;
      LimitedInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // startGuideline uses the guideline id from the imported R class, while the end guideline
      // below uses a numeric id.
      id = R.id.guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362553;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362695;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root doubles as scrollView. This cast comes before the last two lookups, so a root
      // that is not a ScrollView throws ClassCastException even when ratingBar or stepView would
      // also be missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = 2131363011;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131363272;
      DeliveryStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      return new DeliveryStepFormBinding((ScrollView) rootView, button, label, icon, input,
          startGuideline, endGuideline, message, scrollView, ratingBar, stepView);
    }
    // For example, with ratingBar absent, id holds the rating bar's id, stepView is never looked
    // up, and the thrown message ends with the rating bar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
