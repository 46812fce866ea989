package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for multi_products, the multi-product paywall page: the pay channel radios and
 * their divider, the renewal tip and price, the agreement text, the renewal check box and the pay
 * button's pulse text and slide image. The product list, back and pay views are looked up by the
 * base fragment itself.
 */
public final class MultiProductsBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot() as the ViewBinding root.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatRadioButton payRadioFirst;

    @NonNull
    public final AppCompatRadioButton payRadioSecond;

    @NonNull
    public final View payDivider;

    @NonNull
    public final AppCompatTextView protocolText;

    @NonNull
    public final View subscribeTipView;

    @NonNull
    public final AppCompatTextView renewalPriceText;

    @NonNull
    public final AppCompatImageView subRenewalCheckBox;

    @NonNull
    public final AppCompatImageView slideImage;

    @NonNull
    public final AppCompatTextView pulseText;

    /**
     * Fields are only assigned here. When built through bind(), none of them is null.
     */
    public MultiProductsBinding(@NonNull FrameLayout rootView, AppCompatRadioButton payRadioFirst,
            AppCompatRadioButton payRadioSecond, View payDivider, AppCompatTextView protocolText,
            View subscribeTipView, AppCompatTextView renewalPriceText,
            AppCompatImageView subRenewalCheckBox, AppCompatImageView slideImage,
            AppCompatTextView pulseText) {
        this.rootView = rootView;
        this.payRadioFirst = payRadioFirst;
        this.payRadioSecond = payRadioSecond;
        this.payDivider = payDivider;
        this.protocolText = protocolText;
        this.subscribeTipView = subscribeTipView;
        this.renewalPriceText = renewalPriceText;
        this.subRenewalCheckBox = subRenewalCheckBox;
        this.slideImage = slideImage;
        this.pulseText = pulseText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached; the caller adds the root to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root can be bound first. With attachToParent true,
        // parent must be non-null because it is added afterwards.
        View root = inflater.inflate(R.layout.multi_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiProductsBinding bind(@NonNull View rootView) {
        // The cast requires the layout's top element to be a FrameLayout; any other root throws
        // ClassCastException.
        return new MultiProductsBinding((FrameLayout) rootView,
                find(rootView, R.id.multi_pay_radio_first),
                find(rootView, R.id.multi_pay_radio_second),
                find(rootView, R.id.multi_pay_divider),
                find(rootView, R.id.multi_protocol_text),
                find(rootView, R.id.multi_subscribe_tip),
                find(rootView, R.id.multi_renewal_price),
                find(rootView, R.id.sub_renewal_check_box),
                find(rootView, R.id.multi_slide_image),
                find(rootView, R.id.multi_pulse_text));
    }

    /**
     * Every listed view is required. A missing ID fails at bind time with the resource name,
     * instead of leaving a null field that fails later.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
