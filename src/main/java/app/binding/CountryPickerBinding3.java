/*
 * Binds a scrolling country-selection layout: a ScrollView root holding a CountryPicker, two
 * buttons, two guidelines, two groups, an image and four text views. inflate produces the root
 * detached, adds it to the parent on request, and delegates to bind. bind looks up twelve children
 * by id in order, reuses the root itself for scrollView, and throws a NullPointerException naming
 * the first id it cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlenex.view.CountryPicker;

import zendesk.chat.R;

public final class CountryPickerBinding3 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CountryPicker countryPicker;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Group group;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView footer;

  public CountryPickerBinding3(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull CountryPicker countryPicker, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView message, @NonNull TextView subtitle,
      @NonNull Group group, @NonNull MaterialButton secondaryButton,
      @NonNull Group secondaryGroup, @NonNull ImageView image, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull TextView footer) {
    this.rootView = rootView;
    this.button = button;
    this.countryPicker = countryPicker;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.message = message;
    this.subtitle = subtitle;
    this.group = group;
    this.secondaryButton = secondaryButton;
    this.secondaryGroup = secondaryGroup;
    this.image = image;
    this.scrollView = scrollView;
    this.title = title;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(2131558521, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding3 bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id naming
    // the view that was missing.
    missingId: {
      id = 2131361998;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362336;
      CountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = 2131362557;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362558;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // message and title use ids from the imported R class rather than numeric literals; mixing
      // id sources does not change how lookup or error reporting works.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131362780;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362844;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // secondaryButton is found under an id named next from a separately qualified R class.
      id = com.ixsafen.android.sdk.capture.base.R.id.next;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362931;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = 2131362932;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // scrollView is not a child lookup but the root itself, so it and rootView always refer to
      // the same object. Because this cast sits between lookups, a root of the wrong type raises
      // ClassCastException only after the first ten children were found.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363345;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as scrollView.
      return new CountryPickerBinding3((ScrollView) rootView, button, countryPicker, startGuideline,
          endGuideline, message, subtitle, group, secondaryButton, secondaryGroup, image,
          scrollView, title, footer);
    }
    // For example, if only the footer lookup fails, every earlier view was present and id still
    // holds the footer's id, so that resource name alone appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
