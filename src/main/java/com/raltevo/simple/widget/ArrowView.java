/*
 * Draws a small downward-pointing filled triangle, 5dp wide and 2dp tall, converted with the
 * system display metrics, in half-transparent black by default; setColor swaps the paint color and
 * redraws.
 */
package com.raltevo.simple.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ArrowView extends View {
    public final int arrowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
        Resources.getSystem().getDisplayMetrics());
    public final int arrowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
        Resources.getSystem().getDisplayMetrics());
    public final Paint arrowPaint;
    public final Path arrowPath = new Path();

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Goes from top-left to top-right, then to the bottom middle, and closes, so the tip
        // points down.
        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(arrowWidth, 0);
        arrowPath.lineTo(arrowWidth / 2f, arrowHeight);
        arrowPath.close();

        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStrokeWidth(1);
        arrowPaint.setColor(Color.parseColor("#80000000"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(arrowPath, arrowPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs and always reports the arrow size, so layout sizes given by
        // the parent have no effect on the measured size.
        setMeasuredDimension(arrowWidth, arrowHeight);
    }

    public void setColor(int color) {
        arrowPaint.setColor(color);
        invalidate();
    }
}
