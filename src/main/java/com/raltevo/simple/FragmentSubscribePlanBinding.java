package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for fragment_subscribe_plan, the second paywall plan: the close icon, the offer
 * countdown (hours, minutes, seconds), the Huawei renewal price line, the pay channel radios and
 * their divider, and the agreement text. The product list and pay button are looked up by the base
 * fragment itself.
 */
public final class FragmentSubscribePlanBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final LinearLayout countDownLayout;

    @NonNull
    public final AppCompatTextView hourText;

    @NonNull
    public final AppCompatTextView minuteText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final LinearLayout huaweiPayLayout;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatRadioButton wxPayRadio;

    @NonNull
    public final View payChannelDivider;

    @NonNull
    public final AppCompatRadioButton aliPayRadio;

    @NonNull
    public final AppCompatTextView agreementText;

    /**
     * Private. It is built only through bind, after every view has been found.
     */
    private FragmentSubscribePlanBinding(@NonNull FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.closeIcon = (AppCompatImageView) views[0];
        this.countDownLayout = (LinearLayout) views[1];
        this.hourText = (AppCompatTextView) views[2];
        this.minuteText = (AppCompatTextView) views[3];
        this.secondText = (AppCompatTextView) views[4];
        this.huaweiPayLayout = (LinearLayout) views[5];
        this.priceText = (AppCompatTextView) views[6];
        this.wxPayRadio = (AppCompatRadioButton) views[7];
        // The divider is only kept as a plain View, so it takes no cast.
        this.payChannelDivider = views[8];
        this.aliPayRadio = (AppCompatRadioButton) views[9];
        this.agreementText = (AppCompatTextView) views[10];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Order matters: position i here is read as views[i] in the constructor, so inserting an id
     * shifts every later field.
     */
    private static final int[] IDS = {
            R.id.plan_close_icon, R.id.plan_count_down_layout, R.id.plan_hour_text,
            R.id.plan_minute_text, R.id.plan_second_text, R.id.plan_huawei_pay_layout,
            R.id.plan_price_text, R.id.plan_wx_pay_radio, R.id.plan_pay_channel_divider,
            R.id.plan_ali_pay_radio, R.id.plan_agreement_text
    };

    /**
     * Fails fast. A missing id throws a NullPointerException naming the resource, and a root that
     * is not a FrameLayout throws a ClassCastException.
     */
    @NonNull
    public static FragmentSubscribePlanBinding bind(@NonNull View rootView) {
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            // Looks only below the root, never at the root view itself.
            views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(IDS[i]));
            }
        }
        return new FragmentSubscribePlanBinding((FrameLayout) rootView, views);
    }
}
