/*
 * Wraps a crop screen: a ConstraintLayout root containing a back MaterialButton, two guidelines, a
 * CropImageView and two floating action buttons. inflate creates the view tree, and bind resolves
 * the six children by id in field order. bind returns a holder only when all six exist, after
 * which callers reach the crop widget and buttons through the public final fields.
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

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final FloatingActionButton firstFab;

  @NonNull
  public final FloatingActionButton secondFab;

  public CropImageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton backButton,
      @NonNull Guideline topGuide, @NonNull Guideline bottomGuide, @NonNull CropImageView cropView,
      @NonNull FloatingActionButton firstFab, @NonNull FloatingActionButton secondFab) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.cropView = cropView;
    this.firstFab = firstFab;
    this.secondFab = secondFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; with true it would return
    // parent, and the ConstraintLayout cast in bind would no longer apply to the layout.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so the lookups are identical in both cases.
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and the first null ends the block, so when several views
    // are absent only the earliest one in this order is reported.
    missingId: {
      id = 2131362346;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362574;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = 2131362575;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = 2131362985;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = 2131363142;
      FloatingActionButton firstFab = ViewBindings.findChildViewById(rootView, id);
      if (firstFab == null) {
        break missingId;
      }

      id = 2131363143;
      FloatingActionButton secondFab = ViewBindings.findChildViewById(rootView, id);
      if (secondFab == null) {
        break missingId;
      }

      // The root itself is only cast, never looked up; it must be a ConstraintLayout or this line
      // throws ClassCastException.
      return new CropImageBinding((ConstraintLayout) rootView, backButton, topGuide, bottomGuide,
          cropView, firstFab, secondFab);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the exception
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
