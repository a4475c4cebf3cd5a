/*
 * Wraps the one-button help layout. bind casts the root itself to MaterialButton, so rootView and
 * btn are the same instance and no child lookup takes place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the alternate help button: a layout made of one MaterialButton, held in both
 * rootView and btn.
 */
public final class HelpAltButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton btn;

  public HelpAltButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAltButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_alt_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAltButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, the only failure here is a root that is not a MaterialButton,
    // which raises ClassCastException rather than a missing-view error.
    MaterialButton btn = (MaterialButton) rootView;

    return new HelpAltButtonBinding(btn, btn);
  }
}
