/*
 * Binds a screen that combines a header, a scrollable body with a recycler list and several texts,
 * a footer, two buttons and a constraint Group. inflate turns the layout resource into views,
 * optionally adds the root to parent, and always finishes in bind. bind checks thirteen required
 * children one after another and constructs the binding only when every one is found. The first
 * missing child ends the search, and its resource name goes into a NullPointerException, so none
 * of the thirteen child fields is null on a returned object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import zendesk.chat.R;

public final class ScrollableContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Here it is held
   * like any other child and is found by ID in the same way.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView footerText;

  public ScrollableContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull Group contentGroup, @NonNull LinearLayout header, @NonNull ConstraintLayout footer,
      @NonNull LinearLayout body, @NonNull TextView titleText, @NonNull ImageView logo,
      @NonNull TextView messageText, @NonNull NestedScrollView scrollView,
      @NonNull TextView emptyText, @NonNull RecyclerView items, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentGroup = contentGroup;
    this.header = header;
    this.footer = footer;
    this.body = body;
    this.titleText = titleText;
    this.logo = logo;
    this.messageText = messageText;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
    this.items = items;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attachment is done afterwards so bind always
    // sees the finished tree. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(2131558518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableContentBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // The thirteen lookups run in field order, and each failure breaks here with id set to its ID,
    // so the later children are not searched. For example, if scrollView and items are both
    // absent, the error names scrollView's ID.
    missingId: {
      id = 2131362040;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362149;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Unlike the other children, the group's ID comes from an imported resource class rather
      // than from a number.
      id = R.id.content;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131362518;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131362598;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362863;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131362912;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362913;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131362914;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363169;
      // Each lookup only requires that the ID resolves to a view somewhere under the root. Which
      // views the scroll view contains is not checked here.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363224;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363480;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = 2131363482;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast follows every lookup, so a missing child is reported before a wrong root
      // type.
      return new ScrollableContentBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          contentGroup, header, footer, body, titleText, logo, messageText, scrollView, emptyText,
          items, footerText);
    }
    // Turns the failing number into its full resource name for the message. For example, a missing
    // footer is reported by name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
