/*
 * Wraps a scrolling card-detail layout, holding typed references to seventeen child views plus the
 * ScrollView root. inflate builds the layout from a fixed resource, optionally attaches it to the
 * parent, and passes the root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names that id's resource.
 * Only when every lookup succeeds does it cast the root and call the constructor, and the
 * resulting fields are final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixsafen.android.sdk.capture.R;

public final class CardDetailBinding2 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final TextView footer;

  /**
   * Stores the views as given with no checks; bind is the path that ensures each one is non-null.
   */
  public CardDetailBinding2(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull ImageView image, @NonNull Group group, @NonNull ConstraintLayout container,
      @NonNull TextView titleView, @NonNull TextView subtitle, @NonNull TextView body,
      @NonNull TextView caption, @NonNull ImageView thumbnail, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull TextView label, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout innerContainer, @NonNull TextView footer) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.group = group;
    this.container = container;
    this.titleView = titleView;
    this.subtitle = subtitle;
    this.body = body;
    this.caption = caption;
    this.thumbnail = thumbnail;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.label = label;
    this.card = card;
    this.innerContainer = innerContainer;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, typed as ScrollView rather than plain View.
    return rootView;
  }

  @NonNull
  public static CardDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only on request, so the returned root is
    // the layout's own top view, which bind expects; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(2131558547, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailBinding2 bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out to the error path
    // below and skips the constructor, so no partly bound object is returned.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, the error names the
      // earliest one in this sequence.
      id = 2131361965;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362046;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362047;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131362120;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362164;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362165;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362431;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131362432;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131362474;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // This id comes from the R class of an imported package rather than a numeric literal;
      // lookup and error reporting work the same way.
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

      id = 2131362680;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131362741;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131363024;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363025;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131363026;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      // The footer is found through a title id from another package's R class, so in an error
      // message its resource name carries that package.
      id = zendesk.chat.R.id.title;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a ScrollView; it
      // runs only after every child has been found.
      return new CardDetailBinding2((ScrollView) rootView, button, image, group, container,
          titleView, subtitle, body, caption, thumbnail, startGuideline, endGuideline, icon1, icon2,
          label, card, innerContainer, footer);
    }
    // Reached only through a break. For example, if the image lookup returns null, id still holds
    // the image's id, and the message is the fixed prefix followed by the full resource name that
    // getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
