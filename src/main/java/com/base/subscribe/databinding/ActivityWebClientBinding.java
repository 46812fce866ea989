package com.base.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/**
 * View binding for activity_web_client as the subscription kit's web page uses it: back button,
 * title (also read as titleView), progress bar and the container the WebView is added to.
 */
public final class ActivityWebClientBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    /**
     * The same TextView as title; both fields point at one view, so text set through either shows
     * in the same widget.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout webContent;

    private ActivityWebClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView title, @NonNull ProgressBar progress, @NonNull FrameLayout webContent) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.titleView = title;
        this.progress = progress;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout params; the view is
        // added below when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebClientBinding bind(@NonNull View rootView) {
        // Each lookup throws when the layout lacks the ID, so a binding always holds every view.
        ImageView back = required(rootView, R.id.ivBack);
        TextView title = required(rootView, R.id.tvTitle);
        ProgressBar progress = required(rootView, R.id.progressBar);
        FrameLayout webContent = required(rootView, R.id.flContainer);
        // The root of activity_web_client must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new ActivityWebClientBinding((ConstraintLayout) rootView, back, title, progress, webContent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message gives the resource name of the missing ID, so the layout at fault can be
            // found.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
