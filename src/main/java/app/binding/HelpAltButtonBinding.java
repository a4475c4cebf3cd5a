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
 * Binding for the filled button layout: one MaterialButton, held in both rootView and firstButton.
 */
public final class HelpAltButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton firstButton;

  public HelpAltButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton firstButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAltButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when asked, so bind() always gets the button
    // itself.
    View root = inflater.inflate(R.layout.help_alt_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAltButtonBinding bind(@NonNull View rootView) {
    // Guard for a null root, which would otherwise pass to the cast unchecked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton firstButton = (MaterialButton) rootView;

    // The same button fills both fields; a non-MaterialButton root throws ClassCastException.
    return new HelpAltButtonBinding(firstButton, firstButton);
  }
}
