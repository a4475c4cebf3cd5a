/*
 * Binds the delivery details screen: a NestedScrollView root holding a button, three constraint
 * Groups, a custom delivery view and step view, a map, two lists, thirteen text views and one
 * nested section. inflate builds the tree from a layout resource and passes its root to bind. bind
 * looks up 23 children by ID in a fixed order and, as soon as a lookup returns null, throws an
 * exception naming that view. When every lookup succeeds, the views are passed positionally to the
 * constructor and stored in public final fields, and the nested section is wrapped in its own
 * ActionSheetBinding.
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

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.garlenex.ui.delivery.generic.DeliveryStepView;
import com.garlenex.ui.delivery.generic.DeliveryView;

/**
 * Represents layout for delivery details
 */
public final class DeliveryDetailsBinding implements ViewBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView dateText;
    /**
     * Custom view held with its own type, so its methods can be called without a cast.
     */
    @NonNull
    public final DeliveryView deliveryView;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView etaText;
    /**
     * Group helpers from ConstraintLayout; setting a Group's visibility applies it to every view
     * the Group references, so each one shows or hides several views at once.
     */
    @NonNull
    public final Group firstGroup;
    /**
     * Nested binding built from the view found under its own ID; its children are reached through
     * this object, not through fields of this class.
     */
    @NonNull
    public final ActionSheetBinding infoSection;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    /**
     * Second of two lists; this class sets no adapter or layout manager on either one.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final DeliveryStepView stepView;
    /**
     * Only the reference is held; MapView expects its owner to forward lifecycle calls such as
     * onCreate, onResume and onDestroy, and this class makes none of them.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton button;
    /**
     * The view that was passed to bind, cast to NestedScrollView.
     */
    @NonNull
    public final NestedScrollView root;
    /**
     * Declared last although it is the third Group looked up; field order has no effect on
     * binding.
     */
    @NonNull
    public final Group thirdGroup;

    /**
     * Parameters follow a different order from the field declarations. Thirteen of them are
     * TextViews, so swapping two compiles without complaint but stores the wrong views; the call
     * in bind passes them in the constructor's order.
     */
    public DeliveryDetailsBinding(@NonNull NestedScrollView root, @NonNull MaterialButton button, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull DeliveryView deliveryView, @NonNull MapView mapView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull DeliveryStepView stepView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView totalText, @NonNull TextView addressText, @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView noteText, @NonNull TextView phoneText, @NonNull TextView nameText, @NonNull TextView statusText, @NonNull TextView etaText, @NonNull TextView distanceText, @NonNull ActionSheetBinding infoSection) {
        this.root = root;
        this.button = button;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.deliveryView = deliveryView;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.stepView = stepView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.phoneText = phoneText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.etaText = etaText;
        this.distanceText = distanceText;
        this.infoSection = infoSection;
    }

    /**
     * Narrows the View-typed method of ViewBinding to NestedScrollView, so callers can use
     * scrolling methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }

    /**
     * Inflates and binds in one step; a parent is required when attachToParent is true, since a
     * null parent throws NullPointerException at addView.
     */
    @NonNull
    public static DeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root, which is what
        // bind needs; with true it would return the parent instead. Passing the parent still lets
        // the inflater build matching layout params.
        View root = inflater.inflate(2131558545, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous null check, so the first missing view ends the walk and
     * later IDs are never searched. The casts assume every ID names a view of the declared type; a
     * view of another type throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static DeliveryDetailsBinding bind(@NonNull View rootView) {
        // i is set to each ID just before its lookup, so after a null result it still holds the
        // failing ID. For example, if the button and the three Groups are found but the delivery
        // view is not, i holds the delivery view's ID and the message names it.
        int i = 2131361943;
        // findChildViewById searches beneath rootView and returns null when no view has the ID.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361943);
        if (button != null) {
            i = 2131362158;
            Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, 2131362158);
            if (firstGroup != null) {
                i = 2131362159;
                Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, 2131362159);
                if (secondGroup != null) {
                    i = 2131362160;
                    Group thirdGroup = (Group) ViewBindings.findChildViewById(rootView, 2131362160);
                    if (thirdGroup != null) {
                        i = 2131362371;
                        DeliveryView deliveryView = (DeliveryView) ViewBindings.findChildViewById(rootView, 2131362371);
                        if (deliveryView != null) {
                            i = 2131362751;
                            MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, 2131362751);
                            if (mapView != null) {
                                i = 2131363151;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363151);
                                if (recyclerView != null) {
                                    i = 2131363153;
                                    RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363153);
                                    if (secondRecyclerView != null) {
                                        i = 2131363272;
                                        DeliveryStepView stepView = (DeliveryStepView) ViewBindings.findChildViewById(rootView, 2131363272);
                                        if (stepView != null) {
                                            i = 2131363384;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363384);
                                            if (titleText != null) {
                                                i = 2131363385;
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363385);
                                                if (subtitleText != null) {
                                                    i = 2131363391;
                                                    TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131363391);
                                                    if (priceText != null) {
                                                        i = 2131363398;
                                                        TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, 2131363398);
                                                        if (totalText != null) {
                                                            i = 2131363399;
                                                            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, 2131363399);
                                                            if (addressText != null) {
                                                                i = 2131363405;
                                                                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131363405);
                                                                if (dateText != null) {
                                                                    i = 2131363406;
                                                                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363406);
                                                                    if (timeText != null) {
                                                                        i = 2131363407;
                                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, 2131363407);
                                                                        if (noteText != null) {
                                                                            i = 2131363408;
                                                                            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, 2131363408);
                                                                            if (phoneText != null) {
                                                                                i = 2131363409;
                                                                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363409);
                                                                                if (nameText != null) {
                                                                                    i = 2131363410;
                                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131363410);
                                                                                    if (statusText != null) {
                                                                                        i = 2131363411;
                                                                                        TextView etaText = (TextView) ViewBindings.findChildViewById(rootView, 2131363411);
                                                                                        if (etaText != null) {
                                                                                            i = 2131363414;
                                                                                            TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, 2131363414);
                                                                                            if (distanceText != null) {
                                                                                                i = 2131363465;
                                                                                                // Kept as a plain View because it is only the root
                                                                                                // handed to ActionSheetBinding.bind below.
                                                                                                View infoSection = ViewBindings.findChildViewById(rootView, 2131363465);
                                                                                                if (infoSection != null) {
                                                                                                    // Reached only when all 23 lookups succeeded.
                                                                                                    // rootView is cast to NestedScrollView here, so a
                                                                                                    // root of another type throws ClassCastException
                                                                                                    // only after every child was found; the nested
                                                                                                    // binding is created inline as the last argument.
                                                                                                    return new DeliveryDetailsBinding((NestedScrollView) rootView, button, firstGroup, secondGroup, thirdGroup, deliveryView, mapView, recyclerView, secondRecyclerView, stepView, titleText, subtitleText, priceText, totalText, addressText, dateText, timeText, noteText, phoneText, nameText, statusText, etaText, distanceText, ActionSheetBinding.bind(infoSection));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the stored ID into its resource
        // name, so the message identifies the view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
