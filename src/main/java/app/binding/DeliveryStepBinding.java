/*
 * Binds a LinearLayout-rooted layout to typed references for its nine child views: a card, a
 * container, four text views, a button and two custom delivery views. inflate creates the view
 * tree and passes it to bind. bind finds each child by resource id in a fixed order, then either
 * builds an instance holding all of them or throws an exception naming the first id it could not
 * find.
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
import com.google.android.material.card.MaterialCardView;
import com.garlenex.ui.delivery.generic.DeliveryStepView;
import com.garlenex.ui.delivery.generic.DeliveryView;

public final class DeliveryStepBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final DeliveryView delivery;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final DeliveryStepView deliveryStep;

    /**
     * Only stores the references and checks nothing itself; bind does the null checks before it
     * calls this.
     */
    public DeliveryStepBinding(@NonNull LinearLayout root, @NonNull MaterialCardView card,
            @NonNull ConstraintLayout container, @NonNull TextView title,
            @NonNull DeliveryView delivery, @NonNull MaterialButton button,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull DeliveryStepView deliveryStep) {
        this.root = root;
        this.card = card;
        this.container = container;
        this.title = title;
        this.delivery = delivery;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.deliveryStep = deliveryStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeliveryStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater give the new root layout
        // params that suit that parent, without adding the root to it; the addView step below does
        // the adding.
        View root = inflater.inflate(2131558583, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it;
        // with false, a null parent is fine.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before bind runs, so if a child is missing, the exception is
        // thrown with the view already attached.
        return bind(root);
    }

    @NonNull
    public static DeliveryStepBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        // The first child that is not found ends the lookups. For example, if the card exists but
        // the container does not, id holds the container's id and the seven later ids are never
        // tried.
        missingId: {
            id = 2131362119;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = 2131362124;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362359;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362371;
            DeliveryView delivery = ViewBindings.findChildViewById(rootView, id);
            if (delivery == null) {
                break missingId;
            }

            id = 2131362396;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362602;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362856;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131363024;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131363272;
            DeliveryStepView deliveryStep = ViewBindings.findChildViewById(rootView, id);
            if (deliveryStep == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a LinearLayout; a top view of any other
            // type fails here with ClassCastException.
            return new DeliveryStepBinding((LinearLayout) rootView, card, container, title, delivery,
                    button, firstText, secondText, thirdText, deliveryStep);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
