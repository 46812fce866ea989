package com.base.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * View binding for activity_mult_product: the multi-product page host (the container its fragment goes into).
 */
public final class ActivityMultProductBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityMultProductBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root gets layout params from parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_mult_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultProductBinding bind(@NonNull View rootView) {
        // A missing fragment_container throws with its resource name.
        FrameLayout fragmentContainer = required(rootView, R.id.fragment_container);
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new ActivityMultProductBinding((FrameLayout) rootView, fragmentContainer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked: a view of another type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }
}
