/*
 * Binds a tabbed screen with two buttons, a pair of guidelines, an image, a tab strip and a
 * ViewPager2 page area under a constraint layout root. inflate builds the views from a layout
 * resource, adds the root to parent only when asked, and passes it to bind. bind resolves seven
 * children in order and builds the holder only when all are present. The first absent child ends
 * the search with a NullPointerException that names its resource, so a returned binding has every
 * view set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  public TabbedPagerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull ImageView image,
      @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.image = image;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(2131558569, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding2 bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order. For example, if image is missing, the tabs and the pager are
    // never searched, and the message names image's ID.
    missingId: {
      id = 2131361955;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131361956;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362590;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362591;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362741;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363287;
      // TabLayout and ViewPager2 are only located here. Nothing in this class links the tab strip
      // to the pager.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131363454;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast after all seven lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      return new TabbedPagerBinding2((ConstraintLayout) rootView, primaryButton, secondaryButton,
          startGuideline, endGuideline, image, tabs, pager);
    }
    // Uses the resource name of the first failing lookup, since id is not advanced after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
