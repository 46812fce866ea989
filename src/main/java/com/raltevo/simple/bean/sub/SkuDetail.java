/*
 * Groups the Sku objects of one subscription item by payment way, in a map keyed by the PAY_WAY_*
 * ints, alongside a primary sku and its SkuDetailExternal extras. Callers register each variant
 * with putPaySku, then look one up per payment way. The boolean helpers read the primary sku or
 * the extras, and getRenewalPeriod turns the sku's business type into display text.
 */
package com.raltevo.simple.bean.sub;

import androidx.annotation.NonNull;

import com.tools.pay.entity.Sku;
import com.raltevo.simple.ResourceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * desc sku的部分内容根据支付方式的不同而不同，这里按支付方式保存对应的sku
 */
public class SkuDetail {
    public static final int PAY_WAY_WX = 0;
    public static final int PAY_WAY_ZFB = 1;

    public Sku sku;
    public SkuDetailExternal external;
    public boolean isDefaultSelected;
    /**
     * Keyed by payment way; once a key is set it is never replaced, because putPaySku only adds
     * absent keys.
     */
    private final Map<Integer, Sku> mPayTypeSku = new HashMap<>();

    public Sku getCurrentPaySku(int currentPayWay) {
        return getPaySku(currentPayWay);
    }

    public Sku getPaySku(int payWay) {
        return mPayTypeSku.get(payWay);
    }

    /**
     * Requires sku to be non-null. Every branch overwrites the initial lookup; for example, type 1
     * yields the literal "3" followed by two resource strings.
     */
    public String getRenewalPeriod() {
        String defaultStr = ResourceUtils.getString(2131821430);
        switch (sku.getCustomBusinessType()) {
            case 1: {
                defaultStr = "3" + ResourceUtils.getString(2131821370) + ResourceUtils.getString(2131821429);
                break;
            }
            case 2: {
                defaultStr = ResourceUtils.getString(2131821429);
                break;
            }
            case 0: {
                defaultStr = ResourceUtils.getString(2131821431);
                break;
            }
            case 5: {
                defaultStr = ResourceUtils.getString(2131821430);
                break;
            }
            default: {
                defaultStr = ResourceUtils.getString(2131821428);
            }
        }
        return defaultStr;
    }

    public boolean isAutoRenewalItem() {
        return sku.getSkuType() == 2;
    }

    public boolean isEnable() {
        return sku != null && external != null;
    }

    public boolean isReplaceDes() {
        return external != null && external.isReplaceDes();
    }

    public boolean isShowCountdown() {
        return external != null && external.isCanCountdown();
    }

    public boolean isWxPay() {
        return sku != null && sku.getPayChannel() == PAY_WAY_WX;
    }

    public boolean isZhiFuBaoPay() {
        return sku != null && sku.getPayChannel() == PAY_WAY_ZFB;
    }

    /**
     * Null skus are ignored and the first sku per payment way wins, e.g. putPaySku(0, a) then
     * putPaySku(0, b) keeps a.
     */
    public void putPaySku(int payWay, Sku sku) {
        if (sku == null) {
            return;
        }
        if (!mPayTypeSku.containsKey(payWay)) {
            mPayTypeSku.put(payWay, sku);
        }
    }

    /**
     * The key set is a view backed by the map, so it reflects later putPaySku calls.
     */
    public Set<Integer> supportPayChannel() {
        return mPayTypeSku.keySet();
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetail {" +
                "isDefaultSelected = " + isDefaultSelected +
                " , mPayTypeSku = " + mPayTypeSku +
                '}';
    }
}
