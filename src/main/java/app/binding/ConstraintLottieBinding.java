/*
 * Binds a ConstraintLayout whose children are two Guidelines and a Lottie animation view. inflate
 * creates the tree and hands it to bind. bind finds the children in the order top guideline,
 * bottom guideline, animation, and throws on the first one absent. Callers only ever get a binding
 * whose four fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ConstraintLottieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LottieAnimationView animationView;

  public ConstraintLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout parameters. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(2131558563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintLottieBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Leaving the labelled block through break skips the return and reaches the throw with id
    // still set. For example, a layout missing only the animation view gets past both guidelines
    // and fails with the animation's id.
    missingId: {
      id = 2131362585;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131362589;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = 2131362741;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; another root type raises ClassCastException.
      return new ConstraintLottieBinding((ConstraintLayout) rootView, topGuideline,
          bottomGuideline, animationView);
    }
    // Resolving the name needs the id to exist in rootView's resources. Otherwise
    // Resources.NotFoundException replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
