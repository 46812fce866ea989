package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.R;

/**
 * View binding of layout_product_item.xml, one product card of the product list (ProductAdapter).
 */
public final class ProductItemBinding implements ViewBinding {

    /**
     * Exposed only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout badgeArea;

    @NonNull
    public final LottieAnimationView voiceBadge;

    @NonNull
    public final View voicePlaceholder;

    @NonNull
    public final TextView productHint;

    @NonNull
    public final LinearLayout productContentArea;

    @NonNull
    public final TextView productTitle;

    @NonNull
    public final TextView productPriceUnit;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView multipleTvSuffix;

    @NonNull
    public final TextView productTvNoSuffix;

    @NonNull
    public final TextView productOriginalPrice;

    @NonNull
    public final TextView productDescribe;

    @NonNull
    public final TextView countDownTime;

    /**
     * Each child is looked up by ID in the given root; the root must be the item layout's
     * LinearLayout.
     */
    private ProductItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.badgeArea = rootView.findViewById(R.id.badge_area);
        this.voiceBadge = rootView.findViewById(R.id.voice_badge);
        this.voicePlaceholder = rootView.findViewById(R.id.voice_placeholder);
        this.productHint = rootView.findViewById(R.id.product_hint);
        this.productContentArea = rootView.findViewById(R.id.product_content_area);
        this.productTitle = rootView.findViewById(R.id.product_title);
        this.productPriceUnit = rootView.findViewById(R.id.product_price_unit);
        this.productPrice = rootView.findViewById(R.id.product_price);
        this.multipleTvSuffix = rootView.findViewById(R.id.multipleTvSuffix);
        this.productTvNoSuffix = rootView.findViewById(R.id.productTvNoSuffix);
        this.productOriginalPrice = rootView.findViewById(R.id.product_original_price);
        this.productDescribe = rootView.findViewById(R.id.product_describe);
        this.countDownTime = rootView.findViewById(R.id.countDownTime);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so the item root is what gets bound. Inflating
        // with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.layout_product_item, parent, false);
        // With a null parent nothing is attached; a given parent still supplies the root's layout
        // params.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ProductItemBinding((LinearLayout) rootView);
    }
}
