/*
 * Binds fragment_debit_mandate to typed fields. inflate inflates the layout detached and passes it
 * to bind. bind finds the loading layout, the mandate panel, its web view and the sign button by
 * id, and returns them with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlenex.R;
import com.google.android.material.button.MaterialButton;

/**
 * SEPA mandate screen: the sign panel (with its button), the mandate web page and the loading
 * layout shown while the page loads.
 */
public final class FragmentDebitMandateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBinding loadingLayout;

  @NonNull
  public final LinearLayout sepaMandate;

  @NonNull
  public final WebView sepaMandateWebView;

  @NonNull
  public final MaterialButton signButton;

  public FragmentDebitMandateBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBinding loadingLayout, @NonNull LinearLayout sepaMandate, @NonNull WebView sepaMandateWebView, @NonNull MaterialButton signButton) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.sepaMandate = sepaMandate;
    this.sepaMandateWebView = sepaMandateWebView;
    this.signButton = signButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, which
    // bind needs. Adding the view afterwards gives the same attached result, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_debit_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitMandateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_layout;
      // The loading layout is found as a plain View and then handed to ProgressBinding.bind, which
      // runs before the remaining ids are checked.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      ProgressBinding binding_loadingLayout = ProgressBinding.bind(loadingLayout);

      id = R.id.sepaMandate;
      LinearLayout sepaMandate = ViewBindings.findChildViewById(rootView, id);
      if (sepaMandate == null) {
        break missingId;
      }

      id = R.id.sepaMandateWebView;
      WebView sepaMandateWebView = ViewBindings.findChildViewById(rootView, id);
      if (sepaMandateWebView == null) {
        break missingId;
      }

      id = R.id.sign_button;
      MaterialButton signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDebitMandateBinding((ConstraintLayout) rootView, binding_loadingLayout, sepaMandate, sepaMandateWebView, signButton);
    }
    // Reached only through a break, with id holding the first id that was not found; its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
