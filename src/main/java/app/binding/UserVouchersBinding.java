/*
 * Binds a voucher screen layout: a button row, an action button, a summary text and two voucher
 * views under a constraint layout root. inflate builds the tree, attaches the root on request and
 * calls bind. bind resolves the five children in order, and each of them is required. The first
 * one not found is reported by resource name in a NullPointerException, so every field of a
 * returned binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlenex.ui.wallet.cashback.voucherDetails.UserVoucherView;

public final class UserVouchersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView summary;

  @NonNull
  public final UserVoucherView firstVoucher;

  @NonNull
  public final UserVoucherView secondVoucher;

  public UserVouchersBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonRow,
      @NonNull MaterialButton actionButton, @NonNull TextView summary,
      @NonNull UserVoucherView firstVoucher, @NonNull UserVoucherView secondVoucher) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.actionButton = actionButton;
    this.summary = summary;
    this.firstVoucher = firstVoucher;
    this.secondVoucher = secondVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(2131558517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVouchersBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The button row and the summary use the same numeric IDs as the header and the empty text
      // in the scrollable content binding. Each lookup only needs the ID to resolve somewhere
      // under this root.
      id = 2131362518;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131363216;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363224;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = 2131363476;
      // The generic result of findChildViewById is cast to UserVoucherView at this assignment, so
      // a view with this ID but of another type fails with ClassCastException rather than the
      // missing-view message.
      UserVoucherView firstVoucher = ViewBindings.findChildViewById(rootView, id);
      if (firstVoucher == null) {
        break missingId;
      }

      id = 2131363477;
      UserVoucherView secondVoucher = ViewBindings.findChildViewById(rootView, id);
      if (secondVoucher == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a missing child is always reported before a
      // wrong root type.
      return new UserVouchersBinding((ConstraintLayout) rootView, buttonRow, actionButton, summary,
          firstVoucher, secondVoucher);
    }
    // id still holds the lookup that returned null. For example, if only the second voucher is
    // absent, the message names that voucher's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
