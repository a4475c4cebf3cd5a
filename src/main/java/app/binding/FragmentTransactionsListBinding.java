/*
 * Binds the transactions list layout: inflate builds the view tree and passes its root to bind.
 * bind finds the two required children under that root and wraps them, with the root cast to
 * LinearLayout, in one holder whose fields never change. The header child is bound through
 * TitleBinding, so that binding's own lookups run at the same point.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlenex.R;

/**
 * Paged wallet history: the list and a header shown until the first page is in.
 */
public final class FragmentTransactionsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBinding itemHeader;

  @NonNull
  public final RecyclerView transactionsList;

  public FragmentTransactionsListBinding(@NonNull LinearLayout rootView, @NonNull TitleBinding itemHeader, @NonNull RecyclerView transactionsList) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.transactionsList = transactionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params for
    // parent's type. The add below happens only when the caller asks, so otherwise the returned
    // root is detached.
    View root = inflater.inflate(R.layout.fragment_transactions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsListBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up header first. The first one that is absent leaves the block with its
    // id still held, so only that view is named.
    missingId: {
      id = R.id.item_header;
      View itemHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderView == null) {
        break missingId;
      }
      TitleBinding itemHeader = TitleBinding.bind(itemHeaderView);

      id = R.id.transactions_list;
      RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsList == null) {
        break missingId;
      }

      return new FragmentTransactionsListBinding((LinearLayout) rootView, itemHeader, transactionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
