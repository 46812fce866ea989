/*
 * Wraps one purchasable product as a primary Sku, optional SkuExternal display settings, and a map
 * from payment-channel id to the Sku that channel should charge. Callers fill the map with
 * putPaySku, then createRealPayProductEntity builds a new entity whose sku is the chosen channel's
 * Sku. The other methods turn the current sku into display text (unit price, renewal period, trial
 * price) from string resources read through AppContextHolder3.context, or classify it by sku type,
 * pay channel and countdown state. Several methods dereference sku without a null check, so it
 * must be set before they are called.
 */
package com.base.subscribe.bean;

import androidx.annotation.Nullable;

import com.base.subscribe.PaySdkManager;
import com.base.subscribe.R;
import com.base.subscribe.manager.ProductDownTimeManager;
import com.tools.pay.entity.Sku;
import com.tools.pay.platform.HuaweiKt;
import com.raltevo.simple.AppContextHolder3;
import com.raltevo.simple.CacheKeyBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProductEntity {

    @Nullable
    public SkuExternal external = null;
    public Sku sku;
    public boolean isDefaultSelected;

    /**
     * Keyed by the PAY_WAY_* values; putPaySku keeps only the first Sku stored for each channel.
     */
    private final Map<Integer, Sku> mPayTypeSku = new HashMap<>();

    // 支付渠道
    public static final int PAY_WAY_WX = 0;
    public static final int PAY_WAY_ZFB = 1;
    public static final int PAY_WAY_HUAWEI = 5;
    public static final int PAY_WAY_HONOR = 7;

    // 商品周期类型(customBusinessType)
    public static final int SKU_SUB_YEAR = 0;
    public static final int SKU_SUB_QUARTER = 1;
    public static final int SKU_SUB_MONTH = 2;
    public static final int SKU_SUB_DAY = 3;
    public static final int SKU_SUB_FOREVER = 4;
    public static final int SKU_SUB_WEEK = 5;

    /**
     * Returns null when no Sku is stored for payWay. The copy shares external and takes the whole
     * channel map, so it can later be narrowed to another channel in the same way.
     */
    public ProductEntity createRealPayProductEntity(int payWay) {
        Sku sku = getPaySku(payWay);
        if (sku != null) {
            ProductEntity productEntity = new ProductEntity();

            productEntity.sku = sku;
            productEntity.external = this.external;
            productEntity.isDefaultSelected = this.isDefaultSelected;

            productEntity.mPayTypeSku.putAll(this.mPayTypeSku);
            return productEntity;
        }

        return null;
    }

    @Override
    public String toString() {
        return "ProductEntity{" +
                "sku=" + sku +
                ", external=" + external +
                '}';
    }

    // 按折扣周期折算后的价格描述(两位小数)
    public String getDisDesPrice() {
        // With no external the period is 2, which falls to the week branch below, as does the
        // SkuExternal default of -1.
        final int discountPricePeriod = external != null ? external.getDiscountPricePeriod() : 2;

        final int orderPriceRank;
        final String avgPriceRankUnits;

        // orderPriceRank is the number of days the shown price should cover: period 1 gives 30
        // (month), 3 gives 1 (day), and any other value gives 7 (week).
        if (discountPricePeriod == 1) {
            orderPriceRank = 30;
            avgPriceRankUnits = AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_month);
        } else if (discountPricePeriod == 3) {
            orderPriceRank = 1;
            avgPriceRankUnits = AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_day);
        } else {
            orderPriceRank = 7;
            avgPriceRankUnits = AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_week);
        }

        String disDesPrice = "";
        // Days of -1 and 0 are skipped, which avoids dividing by zero and leaves the empty string.
        if (sku != null && sku.getDays() != -1 && sku.getDays() != 0) {
            BigDecimal orderPrice = new BigDecimal(sku.getShowPrice())
                    .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            BigDecimal dayCountOrder = new BigDecimal(sku.getDays());

            // If the sku lasts exactly one display unit, its full price is shown unchanged; for
            // example, a 7-day sku at 1200 in week mode gives 12.00 per week.
            if (orderPriceRank == sku.getDays()) { // 正好满足显示级别
                disDesPrice = AppContextHolder3.context.getString(R.string.sub_discount_describe_pirce,
                        orderPrice.toPlainString(), avgPriceRankUnits);
            } else {
                // Otherwise the per-day price is rounded to two places before it is scaled. For
                // example, 2990 over 30 days in week mode gives 29.90 / 30 = 1.00, and 1.00 × 7 =
                // 7.00.
                BigDecimal avgPriceRank = orderPrice.divide(dayCountOrder, 2, RoundingMode.HALF_UP)
                        .multiply(new BigDecimal(orderPriceRank));

                disDesPrice = AppContextHolder3.context.getString(R.string.sub_discount_describe_pirce,
                        avgPriceRank.toPlainString(), avgPriceRankUnits);
            }
        }

        return disDesPrice;
    }

    @Nullable
    public Sku getPaySku(int payWay) {
        return mPayTypeSku.get(payWay);
    }

    /**
     * Builds a count string and a unit string from customBusinessType, then hands both to
     * CacheKeyBuilder.build. A count of one is left out: 730 days of type 0 gives "2" and the year
     * unit, while 365 days gives only the year unit. Types outside 0 to 5 leave both strings
     * empty.
     */
    public String getRenewalPeriod() {
        String renewalCount = "";
        String renewalUnits = "";

        final int customBusinessType = sku.getCustomBusinessType();
        switch (customBusinessType) {
            case 0:
                // 计算年卡年数(730 = 365 * 2)
                final int yearCount = sku.getDays() / 365;

                if (yearCount > 1) {
                    renewalCount += yearCount;
                }
                renewalUnits += AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_year);
                break;
            case 1:
                // 季卡
                renewalUnits += AppContextHolder3.context.getString(R.string.str_string_number);
                renewalUnits += AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_month);
                renewalCount += "3";

                break;
            case 2:
                // 月卡
                final int montyCount = sku.getDays() / 30;

                if (montyCount > 1) {
                    renewalUnits += AppContextHolder3.context.getString(R.string.str_string_number);
                }
                renewalUnits += AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_month);

                break;
            case 3:
                // 天卡
                final int dayCount = sku.getDays();

                if (dayCount > 1) {
                    renewalCount += dayCount;
                }
                renewalUnits += AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_day);

                break;
            case 4:
                renewalCount += "";
                renewalUnits += AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_forever);

                break;
            case 5:
                // 计算带周数的商品
                final int weekCount = sku.getDays() / 7;

                if (weekCount > 1) {
                    renewalCount += weekCount;
                }

                renewalUnits += AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_week);
                break;
        }

        return CacheKeyBuilder.build(renewalCount, renewalUnits);
    }

    public String getTrialPrice() {
        // Whole-unit prices drop their decimals: 1800 gives "18", while 1850 gives "18.50".
        final int preicePrecision = sku.getShowPrice() % 100 > 0 ? 2 : 0;
        final BigDecimal originPrice = new BigDecimal(sku.getShowPrice())
                .divide(new BigDecimal(100), preicePrecision, RoundingMode.HALF_UP);
        String price = originPrice.toPlainString();

        // The trial suffix is added only when the sku is on trial with a positive trial-day count;
        // for example, 1850 with 3 trial days gives "18.50/3" plus the day unit.
        if (isTrialProduct() && sku.getTrialDays() > 0) {
            final String priceUnit = AppContextHolder3.context.getString(R.string.str_vip_exit_price_unit_day);
            price = originPrice.toPlainString() + "/" + sku.getTrialDays() + priceUnit;
        }
        return price;
    }

    /**
     * Compares the sku's own pay channel with a PAY_WAY_* constant, and returns false when sku is
     * null, as do the three methods below.
     */
    public boolean isDefaultSelectedHuaWeiPay() {
        return sku != null && sku.getPayChannel() == PAY_WAY_HUAWEI;
    }

    public boolean isDefaultSelectedHonorPay() {
        return sku != null && sku.getPayChannel() == PAY_WAY_HONOR;
    }

    public boolean isDefaultSelectedWxPay() {
        return sku != null && sku.getPayChannel() == PAY_WAY_WX;
    }

    public boolean isDefaultSelectedZhiFuBaoPay() {
        return sku != null && sku.getPayChannel() == PAY_WAY_ZFB;
    }

    /**
     * Returns true when there is no external, or when its interval is not positive. Otherwise it
     * returns true only once ProductDownTimeManager reports that the timer for this sku's tag has
     * run for the interval.
     */
    public boolean isDownTimeFinished(String flag) {
        if (external == null) {
            return true;
        }

        // The one-element array lets the lambda store the tag. If the callback has not run by the
        // check below, the empty string is passed instead.
        final String[] timerUuid = new String[1];
        timerUuid[0] = "";
        PaySdkManager.INSTANCE.getTimerTag(sku, flag, s -> {
            timerUuid[0] = s;
            return null;
        });

        return !(external.getInterval() > 0 && !ProductDownTimeManager.INSTANCE.isTimeEnd(timerUuid[0], external.getInterval()));
    }

    // 一次性商品中的永久会员
    public boolean isForeverVip() {
        // A one-time product counts as permanent when its days are -1 or its customBusinessType is
        // SKU_SUB_FOREVER.
        return isOnceProduct() && (sku.getDays() == -1 || sku.getCustomBusinessType() == SKU_SUB_FOREVER);
    }

    /**
     * These checks map sku type 1 to once, 2 to subscription and 3 to consume, and each needs a
     * non-null sku.
     */
    public boolean isConsumeProduct() {
        return sku.getSkuType() == 3;
    }

    public boolean isOnceProduct() {
        return sku.getSkuType() == 1;
    }

    public boolean isReplaceDes() {
        return external != null && external.isReplaceDes();
    }

    public boolean isSubProduct() {
        return sku.getSkuType() == 2;
    }

    public boolean isTrialProduct() {
        return sku.isOnTrial();
    }

    public boolean isTrialSku() {
        // Unlike isTrialProduct, this is null-safe and also counts a Huawei trial, but only when
        // Huawei pay is supported.
        return sku != null && ((sku.isOnTrial() || (PaySdkManager.INSTANCE.isSupportHuaweiPay() && HuaweiKt.isHuaweiOnTrial(sku))));
    }

    /**
     * Null Skus are ignored, and a second Sku for a channel that is already filled is dropped.
     */
    public void putPaySku(int payWay, Sku sku) {
        if (sku != null && !mPayTypeSku.containsKey(payWay)) {
            mPayTypeSku.put(payWay, sku);
        }
    }

    /**
     * HashMap.keySet returns a live view, so later putPaySku calls show up in a set the caller
     * already holds.
     */
    public Set<Integer> supportPayChannel() {
        return mPayTypeSku.keySet();
    }
}
