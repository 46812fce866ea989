/*
 * Holds a user's membership state as plain public fields, with empty strings and false as
 * defaults.
 */
package com.raltevo.simple.pay.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VipStatus{
    @NonNull
    public String openId = "";
    @NonNull
    public boolean isVip = false;
    @Nullable
    public String vipFinishAt = null;  //会员到期时间
    //是否续费
    public boolean inCycle = false;
    /**
     * Current and previous agreement numbers, both empty by default.
     */
    public String agreementNo = "";
    public String lastAgreementNo = "";
}
