/*
 * Gives typed, non-null references to the views of one card layout, so callers never search for
 * them by id. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. The footer is wrapped in a nested BarrierBinding instead of being kept as a
 * plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CardButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  /**
   * Nested binding over the footer subtree, built by BarrierBinding.bind from the view found under
   * R.id.footer.
   */
  @NonNull
  public final BarrierBinding footerBinding;

  public CardButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull CardView cardView,
      @NonNull TextView titleView, @NonNull View dividerView, @NonNull BarrierBinding footerBinding) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cardView = cardView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; attaching here would make
    // inflate return parent, so bind would search the wrong view.
    View root = inflater.inflate(R.layout.views_flat_card_buttons, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding the failed id, so only a full set of six
    // views reaches the return below.
    missingId: {
      id = R.id.button1;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Finding the footer as a plain View first means a missing footer is reported by its id
      // before the nested bind runs.
      BarrierBinding binding_footerBinding = BarrierBinding.bind(footerBinding);

      return new CardButtonsBinding((ConstraintLayout) rootView, firstButton, secondButton,
          cardView, titleView, dividerView, binding_footerBinding);
    }
    // Reached only through a break: e.g. if R.id.cardView is absent, id holds that value and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
