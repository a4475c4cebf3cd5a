/*
 * Binds a layout holding a WebView and a button under a ConstraintLayout root: inflate builds it
 * from a layout resource, and bind looks up the button and then the WebView by ID, throwing with
 * the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Represents layout for displaying a webview and a button
 */
public final class WebViewButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton button;
    /**
     * Only the reference is held; this class sets no settings, client or content on the WebView.
     */
    @NonNull
    public final WebView webView;

    public WebViewButtonBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull WebView webView) {
        this.root = root;
        this.button = button;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static WebViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself comes back for bind; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(2131558519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewButtonBinding bind(@NonNull View rootView) {
        // If the button is found but the WebView is not, i holds the WebView's ID and the
        // exception names it.
        int i = 2131363435;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363435);
        if (button != null) {
            i = 2131363489;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, 2131363489);
            if (webView != null) {
                // The root is cast to ConstraintLayout only after both children are found.
                return new WebViewButtonBinding((ConstraintLayout) rootView, button, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
