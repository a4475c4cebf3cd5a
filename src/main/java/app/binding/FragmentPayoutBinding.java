/*
 * Binds fragment_payout to typed fields: the amount input, the association, balance and error
 * texts, and the confirm button. inflate inflates the layout without attaching it and passes it to
 * bind. bind finds every child by id, casts the root to ConstraintLayout and throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlenex.R;
import com.garlenex.view.AmountEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Payout screen: balance, amount field, its error line, the association being donated to and the
 * confirm button.
 */
public final class FragmentPayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AmountEditText amountInput;

  @NonNull
  public final TextView associationText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView errorText;

  public FragmentPayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AmountEditText amountInput, @NonNull TextView associationText, @NonNull TextView balanceText, @NonNull MaterialButton confirmButton, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.associationText = associationText;
    this.balanceText = balanceText;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root; when attachToParent is true, it
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the ids below and stop at the first missing view. For example,
    // without error_text the four earlier views are found and then the block is left with id set
    // to error_text.
    missingId: {
      // The found view is assigned to an AmountEditText variable, so a view of another class with
      // this id fails with a ClassCastException rather than a null.
      id = R.id.amount_input;
      AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.association_text;
      TextView associationText = ViewBindings.findChildViewById(rootView, id);
      if (associationText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new FragmentPayoutBinding((ConstraintLayout) rootView, amountInput, associationText, balanceText, confirmButton, errorText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
