/*
 * Wraps the tutorial layout and its single required add-trip button. inflate builds the tree and
 * optionally adds it to parent, then bind finds the button under the root and casts the root to
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.R;
import com.google.android.material.button.MaterialButton;

/**
 * The trips tutorial of NorviTixTutorialView: its add-trip button inside a ConstraintLayout root.
 */
public final class NorviTixTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addTripFromTutorial;

  public NorviTixTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addTripFromTutorial) {
    this.rootView = rootView;
    this.addTripFromTutorial = addTripFromTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorviTixTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the layout params suit parent; the addView
    // below happens only on request.
    View root = inflater.inflate(R.layout.norvi_tix_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorviTixTutorialBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block. A null lookup throws at once, naming the id by its
    // resource name, and a root of another type fails the cast below with ClassCastException.
    int id = R.id.addTripFromTutorial;
    MaterialButton addTripFromTutorial = ViewBindings.findChildViewById(rootView, id);
    if (addTripFromTutorial == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new NorviTixTutorialBinding((ConstraintLayout) rootView, addTripFromTutorial);
  }
}
