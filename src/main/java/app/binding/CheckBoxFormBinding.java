/*
 * Exposes typed references into a form layout rooted at a ScrollView: a text input and its
 * TextInputLayout, an image, two guidelines, a check box, two buttons and a title. inflate
 * produces the tree and hands its root to bind. bind resolves nine children by id in a fixed order
 * and throws naming the first one missing. Only when all nine are found is the constructor called,
 * which stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import zendesk.chat.R;

public final class CheckBoxFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Not looked up; bind fills it by casting the root, so scrollContent and rootView are one
   * object.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView title;

  public CheckBoxFormBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText text,
      @NonNull ImageView image, @NonNull TextInputLayout inputLayout,
      @NonNull Guideline guideline, @NonNull Guideline secondGuideline,
      @NonNull CheckBox checkBox, @NonNull MaterialButton button,
      @NonNull MaterialButton secondButton, @NonNull ScrollView scrollContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.text = text;
    this.image = image;
    this.inputLayout = inputLayout;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.checkBox = checkBox;
    this.button = button;
    this.secondButton = secondButton;
    this.scrollContent = scrollContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the ScrollView root itself, which
    // bind expects.
    View root = inflater.inflate(2131558554, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed.
    missingId: {
      id = 2131362446;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException.
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131362447;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362448;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131362555;
      // The guidelines are required like any other view: if either is missing, bind throws.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362556;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131362853;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131363027;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363028;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Cast only after the first eight lookups succeed; a root of another type throws
      // ClassCastException here.
      ScrollView scrollContent = (ScrollView) rootView;

      // The title id comes from the imported R class; the other ids are numeric.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; this cannot fail, because the cast above
      // already succeeded.
      return new CheckBoxFormBinding((ScrollView) rootView, text, image, inputLayout, guideline,
          secondGuideline, checkBox, button, secondButton, scrollContent, title);
    }
    // getResourceName converts the failed id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
