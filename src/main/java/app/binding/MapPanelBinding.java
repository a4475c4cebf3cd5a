/*
 * Builds a typed holder for the map panel layout. inflate creates the tree under an optional
 * parent and hands the root to bind. bind fetches all ten required descendants by id, in a fixed
 * order from the map view to the close image, then casts the root to ConstraintLayout. The holder
 * is filled once in the constructor and its fields never change, so callers read a field instead
 * of searching the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlenex.R;
import com.garlenex.view.Modal;
import com.garlenex.view.RoundGauge;
import com.google.android.gms.maps.MapView;

/**
 * Binds the map search screen: the map, the delivery pager, the modal, the documents completion
 * panel (banner, gauge, arrow, list) and the bottom trip completion banner with its close image.
 */
public final class MapPanelBinding implements ViewBinding {
    /**
     * The object getRoot returns: the same view that was passed to bind, not the result of a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final Modal modal;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout completionBanner;

    @NonNull
    public final RoundGauge gauge;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final RecyclerView completionDocuments;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * Only stores its arguments, in the order bind passes them; nothing is checked here, so the
     * non-null views come from bind's checks.
     */
    public MapPanelBinding(@NonNull ConstraintLayout root, @NonNull MapView mapView,
            @NonNull ViewPager2 pager, @NonNull Modal modal, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout completionBanner, @NonNull RoundGauge gauge,
            @NonNull ImageView arrowImage, @NonNull RecyclerView completionDocuments,
            @NonNull ConstraintLayout bottomLayout, @NonNull ImageView closeImage) {
        this.root = root;
        this.mapView = mapView;
        this.pager = pager;
        this.modal = modal;
        this.contentLayout = contentLayout;
        this.completionBanner = completionBanner;
        this.gauge = gauge;
        this.arrowImage = arrowImage;
        this.completionDocuments = completionDocuments;
        this.bottomLayout = bottomLayout;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MapPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the inflater still builds layout params
        // for parent, while the add below stays under the caller's flag.
        View root = inflater.inflate(R.layout.map_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapPanelBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // id is set before each search so that a null result can break out carrying it. For
            // example, if map_view and viewPager resolve but modal is null, id holds R.id.modal at
            // the break and the message names modal.
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.modal;
            Modal modal = ViewBindings.findChildViewById(rootView, id);
            if (modal == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.completionBanner;
            LinearLayout completionBanner = ViewBindings.findChildViewById(rootView, id);
            if (completionBanner == null) {
                break missingId;
            }

            id = R.id.gauge;
            RoundGauge gauge = ViewBindings.findChildViewById(rootView, id);
            if (gauge == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.completionDocuments;
            RecyclerView completionDocuments = ViewBindings.findChildViewById(rootView, id);
            if (completionDocuments == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new MapPanelBinding((ConstraintLayout) rootView, mapView, pager, modal,
                    contentLayout, completionBanner, gauge, arrowImage, completionDocuments,
                    bottomLayout, closeImage);
        }
        // getResourceName turns the int id into its full name, of the form package:id/entry, so
        // the message shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
