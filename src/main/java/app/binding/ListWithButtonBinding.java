/*
 * Binds a screen made of a button, a linear container and a recycler list inside a constraint
 * layout root. inflate creates the tree, optionally attaches it, and passes the root to bind. bind
 * resolves the three children by ID in order. A missing child raises a NullPointerException naming
 * the resource, so callers get either every view or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListWithButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  public ListWithButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout container, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but false keeps parent's layout params on the root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(2131558516, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithButtonBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // The break target skips construction, and id at that point is the lookup that failed. For
    // example, it holds the list's ID if the button and the container were both found.
    missingId: {
      id = 2131362041;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362861;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362916;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only once all children exist. A root of a different
      // type throws ClassCastException here.
      return new ListWithButtonBinding((ConstraintLayout) rootView, actionButton, container, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
