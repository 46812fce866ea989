package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_sub_banner_item: one banner picture, which is the layout's root.
 */
public final class LayoutSubBannerItemBinding implements ViewBinding {

    @NonNull
    private final AppCompatImageView rootView;

    /** The banner picture (the root itself). */
    @NonNull
    public final AppCompatImageView imageView;

    private LayoutSubBannerItemBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
        // The root is the picture, so both fields hold the same view.
        this.imageView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent only supplying layout params; it is added below if
        // asked.
        View root = inflater.inflate(R.layout.layout_sub_banner_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSubBannerItemBinding bind(@NonNull View rootView) {
        // Any other root, null included, throws NullPointerException with the message "rootView"
        // rather than ClassCastException.
        if (!(rootView instanceof AppCompatImageView)) {
            throw new NullPointerException("rootView");
        }
        return new LayoutSubBannerItemBinding((AppCompatImageView) rootView);
    }
}
