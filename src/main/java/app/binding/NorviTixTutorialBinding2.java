/*
 * Pairs an image and a custom tutorial view inside a NestedScrollView root. inflate creates the
 * tree and calls bind. bind looks up the two children by id and returns an instance, or throws
 * naming whichever one is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.ui.norviTix.list.NorviTixTutorialView;

public final class NorviTixTutorialBinding2 implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final NorviTixTutorialView tutorial;

    /**
     * Stores the three references; bind supplies them after checking each child.
     */
    public NorviTixTutorialBinding2(@NonNull NestedScrollView root, @NonNull ImageView image,
            @NonNull NorviTixTutorialView tutorial) {
        this.root = root;
        this.image = image;
        this.tutorial = tutorial;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static NorviTixTutorialBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; when attachToParent is true it must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(2131558447, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NorviTixTutorialBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The image is checked before the tutorial view, so if both are missing, the message
            // names the image's id.
            id = 2131362169;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131363380;
            NorviTixTutorialView tutorial = ViewBindings.findChildViewById(rootView, id);
            if (tutorial == null) {
                break missingId;
            }

            return new NorviTixTutorialBinding2((NestedScrollView) rootView, image, tutorial);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
