/*
 * Base drawable holding one Paint preset to anti-aliased fill in opaque gray 0xffaaaaaa;
 * subclasses supply draw, and alpha and color filter are applied to this Paint.
 */
package com.raltevo.simple;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public abstract class FilledDrawable extends Drawable {

    public Paint paint;

    public FilledDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int i) {
        // This overwrites the alpha of the paint's current color, so 0 hides the fill.
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports translucent at every alpha, including full alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
