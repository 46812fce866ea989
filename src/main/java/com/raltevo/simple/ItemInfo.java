/*
 * Mutable holder for one styled text item: font, text, size, justification, tracking, line height,
 * baseline shift, fill and stroke colors, stroke width and wrap. The full constructor delegates to
 * set, which assigns all eleven fields, so set can refill an existing instance.
 */
package com.raltevo.simple;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ItemInfo {
    public String fontName;
    public String text;
    public float fontSize;
    public int justification;
    public int tracking;
    public float lineHeight;
    public float baselineShift;
    @ColorInt
    public int fillColor;
    @ColorInt
    public int strokeColor;
    public float strokeWidth;
    public boolean wrap;

    public ItemInfo(String fontName, String text, float fontSize, int justification, int tracking, float lineHeight, float baselineShift, @ColorInt int fillColor, @ColorInt int strokeColor, float strokeWidth, boolean wrap) {
        set(fontName, text, fontSize, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor,
                strokeWidth, wrap);
    }

    public void set(String fontName, String text, float fontSize, int justification, int tracking, float lineHeight, float baselineShift, @ColorInt int fillColor, @ColorInt int strokeColor, float strokeWidth, boolean wrap) {
        this.fontName = fontName;
        this.text = text;
        this.fontSize = fontSize;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.wrap = wrap;
    }

    @Override
    public int hashCode() {
        // fontName must be non-null by this point or hashCode throws a NullPointerException; the
        // no-arg constructor leaves it null.
        int result = fontName.hashCode() * 31;
        // fontSize is added as a float before the sum is cast to int, so the fractional part of
        // the sum is dropped; a sum of 100.7 becomes 100.
        result = (int) (HashCodeHelper.combine(text, result, 31) + fontSize) * 31;
        result = (com.airbnb.lottie.a.g(justification) + result) * 31 + tracking;
        // The raw int bits are widened to long with sign extension; for a positive value such as
        // 1.0f (0x3F800000) the high half is zero and the xor leaves the bits unchanged.
        long temp = Float.floatToRawIntBits(lineHeight);
        // baselineShift, strokeColor, strokeWidth and wrap do not enter the hash.
        return (result * 31 + (int) (temp ^ temp >>> 32)) * 31 + fillColor;
    }

    public ItemInfo() {
    }

}
