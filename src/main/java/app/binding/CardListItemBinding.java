/*
 * Binds a list-item layout whose root is a LinearLayout to typed references for its children:
 * images, barriers, a space, a card, a frame and several text views. Both inflate overloads end in
 * bind, which resolves each child by ID in a fixed order. It then builds the binding only if every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first missing ID. The
 * root is stored twice, as rootView and as rootLayout, and both fields refer to the same
 * LinearLayout object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points to. Callers must call bind again for a different view tree.
 */
public final class CardListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView pinView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * Same object as rootView; bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final ImageView fourthImageView;

  public CardListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImageView,
      @NonNull Barrier barrier, @NonNull Barrier secondBarrier, @NonNull Space space,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull MaterialCardView cardView, @NonNull TextView thirdTextView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView secondImageView,
      @NonNull TextView fourthTextView, @NonNull TextView pinView, @NonNull TextView fifthTextView,
      @NonNull ImageView thirdImageView, @NonNull LinearLayout rootLayout,
      @NonNull TextView sixthTextView, @NonNull ImageView fourthImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.barrier = barrier;
    this.secondBarrier = secondBarrier;
    this.space = space;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.cardView = cardView;
    this.thirdTextView = thirdTextView;
    this.frameLayout = frameLayout;
    this.secondImageView = secondImageView;
    this.fourthTextView = fourthTextView;
    this.pinView = pinView;
    this.fifthTextView = fifthTextView;
    this.thirdImageView = thirdImageView;
    this.rootLayout = rootLayout;
    this.sixthTextView = sixthTextView;
    this.fourthImageView = fourthImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container, so
    // the caller must supply them when it later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(2131558787, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Any null lookup jumps past the return to the throw below, with id left on the view that
    // failed; for example, if only the card is absent, id holds the card's ID and all later
    // lookups are skipped.
    missingId: {
      id = 2131362046;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      // This ID comes from an imported R class instead of a numeric literal; the lookup and
      // failure handling are the same as for the others.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362072;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = 2131362074;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131362174;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362178;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362179;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362478;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131362911;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362913;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131362914;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.pin;
      TextView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = 2131362935;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131363005;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      // This cast runs after the earlier lookups and before the last two. A root that is not a
      // LinearLayout therefore raises ClassCastException only once the earlier children were
      // found, and before the remaining IDs are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131363478;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131363514;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      // rootLayout is passed twice, once for rootView and once for the rootLayout field.
      return new CardListItemBinding(rootLayout, firstImageView, barrier, secondBarrier, space,
          firstTextView, secondTextView, cardView, thirdTextView, frameLayout, secondImageView,
          fourthTextView, pinView, fifthTextView, thirdImageView, rootLayout, sixthTextView,
          fourthImageView);
    }
    // Reached only through a break, so id is always the ID of a view that was not found;
    // getResourceName throws Resources.NotFoundException if that ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
