/*
 * Shows a live countdown on a single-view product row and removes the product when the countdown
 * ends. onStart first runs the parent's start handling and then sets the label, and onTick sets it
 * again on each tick. When the timer finishes, a RemoveProductRunnable built from the stored
 * adapter, entity, tag and holder is posted to the shared handler.
 */
package com.base.subscribe.module.product.adapter;

import com.base.subscribe.bean.ProductEntity;
import com.base.subscribe.utils.CountDownTimeUtils;
import com.base.subscribe.utils.MyCountDownTimer;
import com.raltevo.simple.HandlerHolder;
import com.raltevo.simple.RemoveProductRunnable;

public final class ProductViewCountDownCallback extends MyCountDownTimer.DefaultTimerCallBack {

    public final ProductEntity entity;
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductAdapter adapter;
    public final String tag;

    public ProductViewCountDownCallback(ProductAdapter adapter, ProductEntity entity, String tag, ProductAdapter.ProductViewHolder holder) {
        this.holder = holder;
        this.adapter = adapter;
        this.entity = entity;
        this.tag = tag;
    }

    @Override
    public final void onFinish() {
        // The removal is queued on HandlerHolder.handler, not run inside onFinish itself.
        HandlerHolder.handler.post(new RemoveProductRunnable(adapter, entity, tag, holder));
    }

    @Override
    public final void onStart(long holdTime) {
        super.onStart(holdTime);
        // A zero or negative holdTime displays 00:00:00:00.
        holder.getViewBinding().countDownTime.setText(CountDownTimeUtils.getCountDownTimeStr(holdTime));
    }

    @Override
    public final void onTick(long holdTime) {
        holder.getViewBinding().countDownTime.setText(CountDownTimeUtils.getCountDownTimeStr(holdTime));
    }
}
