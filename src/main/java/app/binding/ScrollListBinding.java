/*
 * Binds a layout rooted in a NestedScrollView that contains two guidelines, a next button, a
 * message text and a RecyclerView. inflate creates the tree and bind looks up those five children
 * in order, returning the binding or throwing for the first id with no view. getRoot returns the
 * scroll view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.base.R;

public final class ScrollListBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, the class bind casts the root to.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * This is a platform Button; bind accepts any Button subclass under this id.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView list;

  public ScrollListBinding(@NonNull NestedScrollView rootView, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull Button nextButton,
      @NonNull TextView messageText, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.nextButton = nextButton;
    this.messageText = messageText;
    this.list = list;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false hands bind the NestedScrollView itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The two guidelines come first, so a layout missing one of them reports a guideline id even
      // if later views are missing too.
      id = 2131362587;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131362588;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131363321;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363417;
      // This is the last lookup; the binding is built only once it succeeds.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new ScrollListBinding((NestedScrollView) rootView, topGuideline, bottomGuideline,
          nextButton, messageText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
