/*
 * Click listener for a subscription record whose constructor argument order picks the action.
 * Record first sets kind 0, so clicks go to RecordAdapter.onRefundClick. Activity first sets kind
 * 1, so clicks go to RecordAdapter.requestRefund. Both calls get the record, the activity and the
 * clicked view.
 */
package com.raltevo.simple;

import android.view.View;

import com.tools.pay.entity.SubscribeRecord;
import com.tools.pay.ui.SubRecordActivity;

public final class SubRecordClickListener implements View.OnClickListener {
    public final int kind;

    public final SubRecordActivity activity;
    public final SubscribeRecord record;

    public SubRecordClickListener(SubscribeRecord record, SubRecordActivity activity) {
        this.kind = 0;
        this.record = record;
        this.activity = activity;
    }
    public SubRecordClickListener(SubRecordActivity activity, SubscribeRecord record) {
        this.kind = 1;
        this.activity = activity;
        this.record = record;
    }


    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                SubRecordActivity.RecordAdapter.onRefundClick(this.record, this.activity, v);
                break;
            // Any kind other than 0 lands here, and the constructors set only 0 or 1.
            default:
                SubRecordActivity.RecordAdapter.requestRefund(this.activity, this.record, v);
                break;
        }
    }
}
