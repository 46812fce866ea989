/*
 * Holds optional extras for a sku: top text, button text and tag, a replace-description flag, and
 * a countdown interval whose sign selects timer behaviour.
 */
package com.raltevo.simple.bean.sub;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * desc 额外信息，用于扩展
 */
public class SkuDetailExternal {
    // sku 顶部文案
    @Nullable
    public String skuTopScript;

    // sku 倒计时间隔：大于0表示有倒计时，-1表示不是计时sku
    public long interval = -1;

    // 按钮文案和按钮标签
    @Nullable
    public String btnText;
    @Nullable
    public String btnTag;

    // 是否需要文案替换
    public int isReplaceDes = 0;

    public boolean isCanCountdown() {
        return interval > 0;
    }

    /**
     * 是否开放指定单页的指定订阅项
     *
     * @param page    需要限制的单页
     * @return true 表示单页开启
     */
    public boolean isEnableSingleSku(String page) {
        // True only for the exact page "page4" with a positive interval; a null page gives false.
        return TextUtils.equals(page, "page4") && interval > 0;
    }

    public boolean isNotTimerSku() {
        return interval == -1;
    }

    // 是否需要替换
    public boolean isReplaceDes() {
        return isReplaceDes == 1;
    }

    /**
     * True for -1 (not a timer sku) and for any positive interval; 0 or another negative value,
     * e.g. -5, gives false.
     */
    public boolean isShowEnable() {
        return interval == -1 || interval > 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetailExternal{" +
                "skuTopScript='" + skuTopScript + '\'' +
                ", interval=" + interval +
                ", btnText='" + btnText + '\'' +
                ", btnTag='" + btnTag + '\'' +
                '}';
    }
}
