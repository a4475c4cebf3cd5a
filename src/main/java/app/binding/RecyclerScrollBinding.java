/*
 * Binds a NestedScrollView-rooted layout holding a title TextView and a RecyclerView. bind looks
 * up those two children by id and reuses the root for a third field, so rootView and contentScroll
 * are always the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.base.R;

public final class RecyclerScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView contentScroll;

  public RecyclerScrollBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView contentScroll) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the NestedScrollView as the returned view; attaching, when requested, follows
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(2131558525, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362653;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast, so a root of another type throws
      // ClassCastException here instead of reaching the missing-id message.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      return new RecyclerScrollBinding((NestedScrollView) rootView, titleText, recyclerView,
          contentScroll);
    }
    // Only the two lookups above can lead here, so id names either the title or the RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
