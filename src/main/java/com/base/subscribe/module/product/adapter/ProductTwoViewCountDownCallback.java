/*
 * Shows a live countdown on a two-view product row and removes the product when the countdown
 * ends. onStart first runs the parent's start handling and then writes the formatted remaining
 * time, and onTick rewrites it on every tick. onFinish hands the adapter, entity, tag and holder
 * given to the constructor to a RemoveProductRunnable.
 */
package com.base.subscribe.module.product.adapter;

import com.base.subscribe.bean.ProductEntity;
import com.base.subscribe.utils.CountDownTimeUtils;
import com.base.subscribe.utils.MyCountDownTimer;
import com.raltevo.simple.HandlerHolder;
import com.raltevo.simple.RemoveProductRunnable;

public final class ProductTwoViewCountDownCallback extends MyCountDownTimer.DefaultTimerCallBack {

    public final ProductEntity entity;
    public final ProductAdapter.ProductTwoViewHolder holder;
    public final ProductAdapter adapter;
    public final String tag;

    public ProductTwoViewCountDownCallback(ProductAdapter adapter, ProductEntity entity, String tag, ProductAdapter.ProductTwoViewHolder holder) {
        this.holder = holder;
        this.adapter = adapter;
        this.entity = entity;
        this.tag = tag;
    }

    @Override
    public final void onFinish() {
        // Posting to HandlerHolder.handler runs the removal later on that handler's thread instead
        // of inside this timer callback.
        HandlerHolder.handler.post(new RemoveProductRunnable(adapter, entity, tag, holder));
    }

    @Override
    public final void onStart(long holdTime) {
        super.onStart(holdTime);
        // For 3723450 ms the label reads 01:02:03:45, meaning hours, minutes, seconds and
        // hundredths.
        holder.getViewBinding().countDownTime.setText(CountDownTimeUtils.getCountDownTimeStr(holdTime));
    }

    @Override
    public final void onTick(long holdTime) {
        holder.getViewBinding().countDownTime.setText(CountDownTimeUtils.getCountDownTimeStr(holdTime));
    }
}
