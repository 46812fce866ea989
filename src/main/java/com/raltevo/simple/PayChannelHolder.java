/*
 * Holds a shared, reassignable default PayChanelConfig built from a mutable list containing 0 and
 * 1.
 */
package com.raltevo.simple;

import com.base.subscribe.bean.PayChanelConfig;

import kotlin.collections.CollectionsKt;

public abstract class PayChannelHolder {
    public static PayChanelConfig DEFAULT_CONFIG = new PayChanelConfig(CollectionsKt.mutableListOf(new Integer[]{0, 1}));
}
