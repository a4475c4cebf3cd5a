/*
 * Binds a code-entry screen so its guidelines, message and title text, code view, image and two
 * buttons are available as typed fields. inflate creates the tree and delegates to bind. bind
 * resolves eight required descendants in order and throws a NullPointerException naming the first
 * one that is absent. It then uses the root ScrollView for both the root field and the
 * content-scroll field before calling the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlenex.view.PhoneCodeView;

import zendesk.chat.R;

/**
 * Binding for the phone code screen layout.
 */
public final class PhoneVerificationBinding2 implements ViewBinding {

    /**
     * Returned by getRoot. It is the same instance as contentScroll, so both fields refer to one
     * view.
     */
    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final PhoneCodeView phoneCodeView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    /**
     * Never looked up by ID. bind fills it with the root, so it cannot trigger a missing-view
     * error.
     */
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final TextView titleText;

    /**
     * Takes the root and the content scroll as separate parameters, although bind passes the same
     * object for both.
     */
    public PhoneVerificationBinding2(@NonNull ScrollView rootScrollView,
                                      @NonNull Guideline topGuideline,
                                      @NonNull Guideline bottomGuideline,
                                      @NonNull TextView messageText,
                                      @NonNull PhoneCodeView phoneCodeView,
                                      @NonNull ImageView imageView,
                                      @NonNull MaterialButton primaryButton,
                                      @NonNull MaterialButton secondaryButton,
                                      @NonNull ScrollView contentScroll,
                                      @NonNull TextView titleText) {
        this.rootScrollView = rootScrollView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.messageText = messageText;
        this.phoneCodeView = phoneCodeView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static PhoneVerificationBinding2 inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // false keeps the inflater from attaching the view while a non-null parent still provides
        // layout params.
        View root = inflater.inflate(2131558559, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView containing every required ID. A missing ID throws
     * NullPointerException and a wrong root type throws ClassCastException.
     */
    @NonNull
    public static PhoneVerificationBinding2 bind(@NonNull View rootView) {
        // If this lookup fails, the message is "Missing required view with ID: " followed by the
        // resource name, and no later lookup runs.
        Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362557);
        if (topGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362557)));
        }

        Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362558);
        if (bottomGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362558)));
        }

        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.message)));
        }

        // A view with this ID that is not the expected code-view type causes a ClassCastException
        // here, not the missing-view message.
        PhoneCodeView phoneCodeView = (PhoneCodeView) ViewBindings.findChildViewById(rootView, 2131362929);
        if (phoneCodeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362929)));
        }

        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362932);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362932)));
        }

        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363028);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363028)));
        }

        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363107);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363107)));
        }

        // The root scroll view is also bound as the content scroll view
        ScrollView scrollView = (ScrollView) rootView;

        // The title lookup comes after the root cast. A non-ScrollView root therefore fails before
        // the title is checked.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.title)));
        }

        // scrollView appears twice: once as the root and once as contentScroll.
        return new PhoneVerificationBinding2(
                scrollView,
                topGuideline,
                bottomGuideline,
                messageText,
                phoneCodeView,
                imageView,
                primaryButton,
                secondaryButton,
                scrollView,
                titleText);
    }
}
