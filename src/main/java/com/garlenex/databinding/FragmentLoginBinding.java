/*
 * Holds the views of the fragment_login layout, whose root is a ScrollView exposed twice, as
 * rootView and as scrollview. inflate inflates without attaching, adds the root to the parent on
 * request and passes it to bind. bind checks logo, emailInput, nameInput, cancelButton and
 * submitButton in that order and throws for the first one absent.
 */
package com.garlenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of the login screen: email and password fields, the login and forgotten-password
 * buttons and the logo, inside a scroll view that is the root.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ScrollView scrollview;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView logo,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText nameInput,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton submitButton,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.logo = logo;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true the view is added
    // afterwards, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view being looked for and breaks to the throw below,
    // so the message names the first missing view, for example emailInput when logo is present but
    // emailInput is not.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The scroll view is the root itself, not a child, so it needs no lookup and cannot be
      // missing; a root of another type throws ClassCastException at this cast.
      ScrollView scrollview = (ScrollView) rootView;

      return new FragmentLoginBinding((ScrollView) rootView, logo, emailInput, nameInput,
          cancelButton, submitButton, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
