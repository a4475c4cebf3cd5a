/*
 * Holds the views of the fragment_alra_tra layout: a LinearLayout root with the sizes RecyclerView
 * and the action button. inflate inflates without attaching, adds the root to the parent itself if
 * asked, then hands it to bind, which looks the children up by id and fails with the name of the
 * first missing one.
 */
package com.garlenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlenex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the transport steps: the list of choices (sizes) and the button that saves them.
 */
public final class FragmentAlraTraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView sizes;

  @NonNull
  public final MaterialButton actionButton;

  private FragmentAlraTraBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sizes, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.sizes = sizes;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlraTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlraTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout's own root, which
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_alra_tra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlraTraBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.sizes;
      RecyclerView sizes = ViewBindings.findChildViewById(rootView, id);
      if (sizes == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new FragmentAlraTraBinding((LinearLayout) rootView, sizes, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
