/*
 * Binds a modal list layout whose root is a ConstraintLayout holding a RecyclerView, an image, a
 * custom Modal view, a Group, a title and a subtitle. inflate builds the tree from a layout
 * resource and hands the root to bind. bind looks up the six children by ID in a fixed order and
 * throws naming the first missing one; otherwise it stores them all in public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.view.Modal;

/**
 * Represents layout for a modal list
 */
public final class ModalListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    /**
     * ConstraintLayout Group; changing its visibility changes the visibility of every view it
     * references.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Modal modal;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * title and subtitle are both TextViews passed by position, so swapping them compiles but
     * stores the wrong views; bind passes them in the order of its lookups.
     */
    public ModalListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list, @NonNull ImageView image, @NonNull Modal modal, @NonNull Group group, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.list = list;
        this.image = image;
        this.modal = modal;
        this.group = group;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ModalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root comes back for bind; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(2131558544, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModalListBinding bind(@NonNull View rootView) {
        // i follows each lookup; for example, if the list and image are found but the Modal is
        // missing, i holds the Modal's ID when the walk stops and the message names it.
        int i = 2131362367;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362367);
        if (list != null) {
            i = 2131362741;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, 2131362741);
            if (image != null) {
                i = 2131362790;
                Modal modal = (Modal) ViewBindings.findChildViewById(rootView, 2131362790);
                if (modal != null) {
                    i = 2131362857;
                    Group group = (Group) ViewBindings.findChildViewById(rootView, 2131362857);
                    if (group != null) {
                        i = 2131362858;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131362858);
                        if (title != null) {
                            i = 2131363396;
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363396);
                            if (subtitle != null) {
                                // rootView is cast to ConstraintLayout only after every child is
                                // found; a root of another type throws ClassCastException here.
                                return new ModalListBinding((ConstraintLayout) rootView, list, image, modal, group, title, subtitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
