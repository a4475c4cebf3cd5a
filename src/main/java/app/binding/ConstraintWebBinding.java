/*
 * Binds a ConstraintLayout containing two Guidelines, a MaterialButton and a WebView. inflate
 * creates the tree and passes it to bind. bind resolves the children in the order top guideline,
 * bottom guideline, button, web view, and a binding is returned only when all four exist.
 * Otherwise a NullPointerException names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ConstraintWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final WebView webView;

  public ConstraintWebBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull MaterialButton actionButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.actionButton = actionButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent's layout parameters without
    // adding it. The optional addView below needs parent to be non-null.
    View root = inflater.inflate(2131558562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintWebBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id records each lookup before it happens. If the button is absent, both guidelines have
    // already been found, the web view is never searched, and the exception names the button's id.
    missingId: {
      id = 2131362567;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131362568;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = 2131363225;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363488;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. With a different root type,
      // ClassCastException is thrown after all lookups succeed.
      return new ConstraintWebBinding((ConstraintLayout) rootView, topGuideline, bottomGuideline,
          actionButton, webView);
    }
    // Turning the id into its resource name makes the failure readable. An id missing from the
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
