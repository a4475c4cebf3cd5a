/*
 * Binds a screen layout with a ConstraintLayout root and exposes seventeen child references, three
 * of which are bindings for included layouts rather than plain views. inflate builds the tree and
 * passes its root to bind. bind finds each child by id in a fixed order. For each include, it
 * first finds the include's root view and then hands that view to the nested binding's own bind. A
 * caller reaches buttons, texts, icons, the list and the nested bindings through one object, and
 * getRoot gives the view to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView card;

  /**
   * This is a ConstraintLayout Group: setting its visibility changes every view it references
   * together, so hiding it can hide views also held in other fields here.
   */
  @NonNull
  public final Group group;

  /**
   * Wraps the children of an included layout; it is filled from the include's root view found by
   * id, not from this screen's root.
   */
  @NonNull
  public final BarrierBinding headerBinding;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ActionSheetBinding footerBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeContainerBinding summaryBinding;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView valueText;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Assigns every reference as given; a caller outside bind must supply the nested bindings
   * already built.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView card, @NonNull Group group, @NonNull BarrierBinding headerBinding,
      @NonNull TextView statusText, @NonNull Group detailsGroup, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull ActionSheetBinding footerBinding,
      @NonNull TextView subtitleText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull RelativeContainerBinding summaryBinding, @NonNull RecyclerView list,
      @NonNull TextView captionText, @NonNull TextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.group = group;
    this.headerBinding = headerBinding;
    this.statusText = statusText;
    this.detailsGroup = detailsGroup;
    this.icon = icon;
    this.titleText = titleText;
    this.footerBinding = footerBinding;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.summaryBinding = summaryBinding;
    this.list = list;
    this.captionText = captionText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, while
    // parent still supplies layout parameters.
    View root = inflater.inflate(2131558540, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The include roots are searched for as plain View, so their null check works like the others;
   * any failure inside a nested bind propagates from here unchanged, since nothing catches it.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: the first id in this sequence that has
      // no view is the one named.
      id = 2131361942;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362122;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362158;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131362161;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a problem inside the header layout surfaces even
      // when later views of this screen are also missing.
      BarrierBinding binding_header = BarrierBinding.bind(headerBinding);

      id = 2131362427;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362428;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = 2131362429;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362430;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362461;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Follows the same two steps as the header: a null check on the include root, then the
      // nested bind.
      ActionSheetBinding binding_footer = ActionSheetBinding.bind(footerBinding);

      id = 2131362668;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362678;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362683;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131362735;
      View summaryBinding = ViewBindings.findChildViewById(rootView, id);
      if (summaryBinding == null) {
        break missingId;
      }
      // This is the third and last nested bind; after it, the remaining lookups are plain views
      // again.
      RelativeContainerBinding binding_summary = RelativeContainerBinding.bind(summaryBinding);

      id = 2131363151;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363384;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363405;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363453;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The constructor receives the nested binding objects, not the include roots, and the root
      // must itself be a ConstraintLayout or this cast throws.
      return new HomeBinding((ConstraintLayout) rootView, button, card, group, binding_header,
          statusText, detailsGroup, icon, titleText, binding_footer, subtitleText, leftIcon,
          rightIcon, binding_summary, list, captionText, valueText, divider);
    }
    // The id here is always one of this method's own lookups, possibly an include root; ids used
    // inside the nested binds never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
