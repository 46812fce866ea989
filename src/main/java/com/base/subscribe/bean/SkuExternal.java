/*
 * Holds extra display settings for one product: button tag and text, top text, rights count,
 * description overrides, a countdown interval and the period used for unit prices. The interval
 * drives several checks: -1 means no timer, a positive value enables the countdown, and 0 or any
 * other negative value makes isShowEnable false.
 */
package com.base.subscribe.bean;

@SuppressWarnings("unused")
public class SkuExternal {

    // 按钮标签
    private String btnTag = "";
    // 按钮文字
    private String btnText = "";
    /**
     * For example, an interval of 0 makes isCanCountdown, isNotTimerSku and isShowEnable all
     * false.
     */
    private int interval = -1;
    // 文案内容
    private String skuTopScript = "";
    // 权益条数
    private int numberOfRights = 0;

    // 是否替换描述, 1 为替换
    private int isReplaceDes = 0;

    // 折扣价格显示的时间单位密度
    private int discountPricePeriod = -1;

    private String primaryDes = "";

    private String secondaryDes = "";

    public String getBtnTag() {
        return btnTag;
    }

    public String getBtnText() {
        return btnText;
    }

    /**
     * ProductEntity.getDisDesPrice maps 1 to month and 3 to day; every other value, including the
     * default -1, means week.
     */
    public int getDiscountPricePeriod() {
        return discountPricePeriod;
    }

    public int getInterval() {
        return interval;
    }

    public int getIsReplaceDes() {
        return isReplaceDes;
    }

    public int getNumberOfRights() {
        return numberOfRights;
    }

    public String getPrimaryDes() {
        return primaryDes;
    }

    public String getSecondaryDes() {
        return secondaryDes;
    }

    public String getSkuTopScript() {
        return skuTopScript;
    }

    /**
     * Both this and isEnableSingleSku test the same condition, a positive interval.
     */
    public boolean isCanCountdown() {
        return interval > 0;
    }

    public boolean isEnableSingleSku() {
        return interval > 0;
    }

    // 未设置倒计时间隔
    public boolean isNotTimerSku() {
        return interval == -1;
    }

    /**
     * Only the exact value 1 counts as true; any other number means the description is not
     * replaced.
     */
    public boolean isReplaceDes() {
        return this.isReplaceDes == 1;
    }

    /**
     * True for no timer (-1) or a running timer (positive); false for 0 and for negatives other
     * than -1.
     */
    public boolean isShowEnable() {
        return interval == -1 || interval > 0;
    }

    public void setBtnTag(String btnTag) {
        this.btnTag = btnTag;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setDiscountPricePeriod(int discountPricePeriod) {
        this.discountPricePeriod = discountPricePeriod;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setIsReplaceDes(int isReplaceDes) {
        this.isReplaceDes = isReplaceDes;
    }

    public void setNumberOfRights(int numberOfRights) {
        this.numberOfRights = numberOfRights;
    }

    public void setPrimaryDes(String primaryDes) {
        this.primaryDes = primaryDes;
    }

    public void setSecondaryDes(String secondaryDes) {
        this.secondaryDes = secondaryDes;
    }

    public void setSkuTopScript(String skuTopScript) {
        this.skuTopScript = skuTopScript;
    }

    @Override
    public String toString() {
        return "SkuExternal{" +
                "btnTag='" + btnTag + '\'' +
                ", btnText='" + btnText + '\'' +
                ", interval=" + interval +
                ", skuTopScript='" + skuTopScript + '\'' +
                ", numberOfRights=" + numberOfRights +
                ", discountPricePeriod=" + discountPricePeriod +
                ", primaryDes=" + primaryDes +
                ", secondaryDes=" + secondaryDes +
                '}';
    }
}
