// Stand-in for the Huawei HMS SDK (iap).
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private String productId;
    private long microsPrice;
    private long subSpecialPriceMicros;
    private int offerUsedStatus;

    public String getProductId() { return productId; }
    public long getMicrosPrice() { return microsPrice; }
    public long getSubSpecialPriceMicros() { return subSpecialPriceMicros; }
    public int getOfferUsedStatus() { return offerUsedStatus; }
}
