package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of one subscription record row (item_open_record_layout): app name, VIP start and
 * end, pay channel, pay time and transaction id.
 */
public final class SubscribeRecordItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final TextView appNameView;
    @NonNull
    public final TextView vipStartTimeView;
    @NonNull
    public final TextView vipEndTimeView;
    @NonNull
    public final TextView channelView;
    @NonNull
    public final TextView payTimeView;
    @NonNull
    public final TextView transactionIdView;

    private SubscribeRecordItemBinding(@NonNull View rootView, @NonNull TextView appNameView,
            @NonNull TextView vipStartTimeView, @NonNull TextView vipEndTimeView, @NonNull TextView channelView,
            @NonNull TextView payTimeView, @NonNull TextView transactionIdView) {
        this.rootView = rootView;
        this.appNameView = appNameView;
        this.vipStartTimeView = vipStartTimeView;
        this.vipEndTimeView = vipEndTimeView;
        this.channelView = channelView;
        this.payTimeView = payTimeView;
        this.transactionIdView = transactionIdView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent giving the layout params, so the returned view is the
        // row's root, which is added afterwards.
        View root = inflater.inflate(R.layout.item_open_record_layout, parent, false);
        if (attachToParent) {
            // attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeRecordItemBinding bind(@NonNull View rootView) {
        // Order must match the constructor: name, start, end, channel, pay time, transaction id.
        int[] ids = {R.id.record_vip_name, R.id.record_effective_date, R.id.record_expire_date,
                R.id.record_pay_channel, R.id.record_pay_date, R.id.record_order_number};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // A missing id fails at bind time with its resource name, not later when the view
                // is used.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new SubscribeRecordItemBinding(rootView, views[0], views[1], views[2], views[3], views[4], views[5]);
    }
}
