/*
 * Binds the views of a scrolling subscription form to typed fields, with a ScrollView as the root.
 * inflate builds the tree and passes the root to bind. bind finds ten required children by id in
 * order and throws with the resource name of the first id that is missing. One field,
 * scrollContent, is not looked up but is the root itself, so it and rootView always refer to the
 * same ScrollView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlenex.view.CountryPicker;

public final class SubscriptionFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CountryPicker countryPicker;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Same object as rootView; bind fills it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleLabel;

  public SubscriptionFormBinding(@NonNull ScrollView rootView, @NonNull TextView titleView,
      @NonNull CountryPicker countryPicker, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull TextView messageView, @NonNull ImageView iconView,
      @NonNull MaterialButton submitButton, @NonNull ScrollView scrollContent,
      @NonNull TextInputEditText inputEdit, @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.countryPicker = countryPicker;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.messageView = messageView;
    this.iconView = iconView;
    this.submitButton = submitButton;
    this.scrollContent = scrollContent;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root, which bind needs; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.views_scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out and skips the constructor, and id then names the view that was
    // not found.
    missingId: {
      id = R.id.subscriptionTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      CountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.subscriptionGuidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.subscriptionGuidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // This id and the one used for titleLabel come from another package's R class; the layout
      // must declare those same ids under this root for the lookups to succeed.
      id = zendesk.chat.R.id.message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.subscriptionIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subscriptionSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it can never be the missing view; a root that
      // is not a ScrollView throws ClassCastException here, before the remaining three lookups
      // run.
      ScrollView scrollContent = (ScrollView) rootView;
      id = R.id.subscriptionInputEdit;
      TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.subscriptionInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new SubscriptionFormBinding((ScrollView) rootView, titleView, countryPicker,
          guidelineStart, guidelineEnd, messageView, iconView, submitButton, scrollContent,
          inputEdit, inputLayout, titleLabel);
    }
    // E.g. if R.id.subscriptionSubmit is absent, seven lookups run, the seventh breaks out, and
    // the message names that id; the root cast above is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
