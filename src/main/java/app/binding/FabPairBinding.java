/*
 * Binds a ConstraintLayout that holds a text view and two floating action buttons. The
 * one-argument inflate delegates with no parent and no attaching; the full inflate then passes the
 * root to bind. bind finds the three children in order and throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton secondFab;

  public FabPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton secondFab) {
    this.rootView = rootView;
    this.textView = textView;
    this.fab = fab;
    this.secondFab = secondFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and a false
    // attachToParent keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558677, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabPairBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup exits this block before the constructor, leaving id at the missing view's
    // id.
    missingId: {
      id = 2131362690;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362788;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362937;
      FloatingActionButton secondFab = ViewBindings.findChildViewById(rootView, id);
      if (secondFab == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new FabPairBinding((ConstraintLayout) rootView, textView, fab, secondFab);
    }
    // For example, if only secondFab is missing, textView and fab were found and the message names
    // secondFab's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
