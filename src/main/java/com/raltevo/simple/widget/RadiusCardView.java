/*
 * A CardView that rounds each corner with its own radius read from attributes, instead of the
 * single CardView radius, which it sets to zero. On every draw it copies the drawing rectangle
 * into a float rectangle. It then builds a rounded-rectangle path from the four radii and
 * intersects the canvas clip with it before the card's own drawing runs.
 */
package com.raltevo.simple.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.raltevo.simple.R;

public class RadiusCardView extends CardView {

    public final Path clipPath = new Path();
    public final Rect clipRect = new Rect();
    public final RectF clipRectF = new RectF();
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public RadiusCardView(@NonNull Context context) {
        this(context, null);
    }

    public RadiusCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RadiusCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zeroes the built-in radius so the clip path alone shapes the corners.
        setRadius(0);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        // Styleable indexes 2, 3, 1 and 0 map to top-left, top-right, bottom-right and
        // bottom-left; a missing attribute gives a square corner.
        topLeftRadius = typedArray.getDimension(2, 0);
        topRightRadius = typedArray.getDimension(3, 0);
        bottomRightRadius = typedArray.getDimension(1, 0);
        bottomLeftRadius = typedArray.getDimension(0, 0);
        typedArray.recycle();
        // Replaces the card background with a ColorDrawable whose color is unset, which makes it
        // transparent.
        setBackground(new ColorDrawable());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // getDrawingRect includes the scroll offset, so the clip follows the visible area.
        getDrawingRect(clipRect);
        clipRectF.top = clipRect.top;
        clipRectF.bottom = clipRect.bottom;
        clipRectF.left = clipRect.left;
        clipRectF.right = clipRect.right;
        // addRoundRect takes an x and y radius per corner, clockwise from top-left; equal pairs
        // give circular corners.
        final float[] radii = {
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };
        clipPath.reset();
        clipPath.addRoundRect(clipRectF, radii, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
