/*
 * Binds a scrollable tutorial screen whose NestedScrollView root holds an action button, a
 * description text, a RecyclerView, a ConstraintLayout Group and a NorviTixTutorialView. inflate
 * produces the view tree and passes it to bind. bind resolves each child in a fixed order, casts
 * the root and returns the binding, or throws a NullPointerException naming the first ID it could
 * not find. The fields are final references into that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.android.sdk.capture.base.R;
import com.garlenex.ui.norviTix.list.NorviTixTutorialView;

public final class NorviTixTutorialBinding3 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * field affects all of them together.
   */
  @NonNull
  public final Group tutorialGroup;

  @NonNull
  public final RecyclerView tutorialList;

  @NonNull
  public final NorviTixTutorialView tutorialView;

  public NorviTixTutorialBinding3(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView descriptionText,
      @NonNull RecyclerView tutorialList, @NonNull Group tutorialGroup,
      @NonNull NorviTixTutorialView tutorialView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.tutorialList = tutorialList;
    this.tutorialGroup = tutorialGroup;
    this.tutorialView = tutorialView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Leaves attachment to addView so parent only supplies layout params; attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static NorviTixTutorialBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorviTixTutorialBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = 2131361987;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This ID comes from the Ixsafen R class rather than the app's, so the layout must use that
      // resource name.
      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363377;
      RecyclerView tutorialList = ViewBindings.findChildViewById(rootView, id);
      if (tutorialList == null) {
        break missingId;
      }

      id = 2131363378;
      // A Group draws nothing, yet bind still requires it, so removing it from the layout breaks
      // binding.
      Group tutorialGroup = ViewBindings.findChildViewById(rootView, id);
      if (tutorialGroup == null) {
        break missingId;
      }

      id = 2131363380;
      // The lookup is generic and the result is typed by this assignment, so a view with this ID
      // but another class throws ClassCastException here instead of being reported as missing.
      NorviTixTutorialView tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; the cast runs only after every child lookup has
      // succeeded.
      return new NorviTixTutorialBinding3((NestedScrollView) rootView, actionButton,
          descriptionText, tutorialList, tutorialGroup, tutorialView);
    }
    // id still holds the ID whose lookup failed, so with both list and group absent the message
    // names the list, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
