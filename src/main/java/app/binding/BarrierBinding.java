/*
 * Binds an already inflated view tree rooted at a ConstraintLayout to typed fields: a barrier,
 * eight text views, three icons and the root itself. There is no inflate method, so the caller
 * inflates the layout and passes its root to bind. bind looks up twelve children by id in a fixed
 * order and throws, naming the first one missing. Only when all twelve are found does it call the
 * constructor, which just stores them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.R;

public final class BarrierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView sixthText;

  /**
   * Filled by casting the root in bind, so contentLayout and rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  public BarrierBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView firstText, @NonNull ImageView firstIcon, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull ImageView secondIcon, @NonNull TextView sixthText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView thirdIcon,
      @NonNull TextView seventhText, @NonNull TextView eighthText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.secondIcon = secondIcon;
    this.sixthText = sixthText;
    this.contentLayout = contentLayout;
    this.thirdIcon = thirdIcon;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup below sets id first and leaves this block on null. The statements after the
    // block therefore run only on failure, and id still holds the view that was not found. Only
    // the first missing view is reported; later ones are never checked.
    missingId: {
      id = R.id.barrier;
      // The generic return type of findChildViewById makes this assignment a cast, so a view of
      // another class under this id throws ClassCastException instead of returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362372;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362373;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362374;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362375;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362395;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363343;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131363361;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131363376;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The cast is reached only after the first eight lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131363495;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131363496;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131363497;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // This repeats the cast above, which has already passed, so it cannot fail here.
      return new BarrierBinding((ConstraintLayout) rootView, barrier, firstText, firstIcon,
          secondText, thirdText, fourthText, fifthText, secondIcon, sixthText, contentLayout,
          thirdIcon, seventhText, eighthText);
    }
    // The numeric id is turned back into its resource name for the message, giving a readable name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
