/*
 * Binds the views of a toolbar screen layout to typed fields under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind. bind finds nine required children by id in
 * order, wraps the header view in a nested RelativeContainerBinding, and throws with the resource
 * name of the first missing id. bodyLayout is the root itself, not a found child, so it and
 * rootView are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Nested binding over the header subtree, produced by RelativeContainerBinding.bind from the
   * view found under R.id.header.
   */
  @NonNull
  public final RelativeContainerBinding headerBinding;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFrame, @NonNull RelativeContainerBinding headerBinding,
      @NonNull MotionLayout motionLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.headerBinding = headerBinding;
    this.motionLayout = motionLayout;
    this.bodyLayout = bodyLayout;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than parent for bind to use; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.views_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that returned null; the return below runs only when all
    // nine views are found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs only once the header view is known to exist, so a missing header is
      // reported under its own id before the motion lookup.
      RelativeContainerBinding binding_headerBinding = RelativeContainerBinding.bind(header);

      id = R.id.motion;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, supplies bodyLayout; a root that is not a
      // ConstraintLayout throws ClassCastException here, after four lookups and before the toolbar
      // lookup.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;
      // The toolbar id comes from another package's R class, so the layout must declare that same
      // id for this lookup to succeed.
      id = com.ixsafen.android.sdk.capture.base.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewsFooter;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.title_toolbar_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_toolbar_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((ConstraintLayout) rootView, appBar, contentFrame,
          binding_headerBinding, motionLayout, bodyLayout, toolbar, footerLayout, iconView,
          titleView, subtitleView);
    }
    // For example, a layout without R.id.title_toolbar passes seven lookups and the root cast,
    // fails the eighth, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
