/*
 * Pairs a drawable resource id with a text line for one feature row.
 */
package com.base.subscribe.bean;

import androidx.annotation.DrawableRes;

public class FeatureInfo {
    @DrawableRes
    public int icon;
    public String msg = "";
}
