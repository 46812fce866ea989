package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout_vip_expire_feature_item, one VIP feature of the product pages and the
 * exit dialog: the box placed left, centre or right in its cell, holding the feature icon and text.
 */
public final class FeatureItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentBox;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private FeatureItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentBox,
            @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.contentBox = contentBox;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The view is added below only when asked,
        // and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_vip_expire_feature_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureItemBinding bind(@NonNull View rootView) {
        LinearLayout contentBox = ViewBindings.findChildViewById(rootView, R.id.content_box);
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        // Content_box, image and text are checked in that order, and the exception names the first
        // id that is missing.
        if (contentBox == null || image == null || text == null) {
            int missingId = contentBox == null ? R.id.content_box : image == null ? R.id.image : R.id.text;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }
        // The cast throws ClassCastException unless the root view is a FrameLayout.
        return new FeatureItemBinding((FrameLayout) rootView, contentBox, image, text);
    }
}
