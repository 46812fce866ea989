/*
 * Draws a circular progress arc, with an optional arrowhead at its leading end, from fields held
 * in ProgressState. Trim start, trim end and state rotation are fractions of a full turn, while
 * the drawable's own rotation is a canvas rotation in degrees. The constructor fixes the default
 * sizes and builds an endlessly restarting linear animation, and ProgressAnimation and
 * ProgressAnimationListener receive the drawable and state and are what move those values over
 * time. start and stop reset the state and hand the animation to the host View, and
 * interpolateColor blends toward the next palette color during the last quarter of a cycle.
 */
package com.raltevo.simple;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;

public class CircularProgressDrawable extends Drawable implements Animatable {
    public View view;
    public boolean shouldRestart;
    public float startTrim;
    public float rotation;
    public float intrinsicWidth;
    public float intrinsicHeight;
    public Animation animation;
    public boolean running;
    public final ProgressState state;
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final int[] COLORS = new int[]{-16777216};

    /**
     * state.colors must be set before setColorIndex, because setColorIndex reads colors at that
     * index. Calling them in the other order would throw.
     */
    public CircularProgressDrawable(@NonNull View view) {
        new ArrayList<>();
        this.state = new ProgressState();
        this.view = view;
        this.state.colors = COLORS;
        this.state.setColorIndex(0);
        // The default sizes are in dp: a 40 by 40 box, a center radius of 8.75, a stroke of 2.5
        // and an arrow of 10 by 5.
        this.setSizeParameters(40, 40, 8.75F, 2.5F, 10.0F, 5.0F);
        Animation animation = this.animation = new ProgressAnimation(this, this.state);
        // Infinite repeats with RESTART make each cycle begin from the start of the animation, and
        // the linear interpolator leaves any easing to the code that uses the fraction.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(LINEAR_INTERPOLATOR);
        animation.setAnimationListener(new ProgressAnimationListener(this, this.state));
    }

    /**
     * This is the state's fractional rotation, which draw adds to both trims. It is separate from
     * the rotation field, which rotates the whole canvas.
     */
    public void setRotationOffset(float rotation) {
        this.state.rotation = rotation;
        this.invalidateSelf();
    }

    /**
     * Sizes are scaled by the system display density. With density 2, the defaults give an 80 by
     * 80 intrinsic size, a stroke of 5, a radius of 17.5 and an arrow of 20 by 10 pixels. The
     * arrow sizes are truncated to int.
     */
    public final void setSizeParameters(int progressCircleWidth, int progressCircleHeight, float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.intrinsicWidth = progressCircleWidth * density;
        this.intrinsicHeight = progressCircleHeight * density;
        this.state.setColorIndex(0);
        this.state.paint.setStrokeWidth(strokeWidth * density);
        this.state.strokeWidth = strokeWidth * density;
        this.state.radius = centerRadius * density;
        this.state.arrowWidth = (int)(arrowWidth * density);
        this.state.arrowHeight = (int)(arrowHeight * density);
        int minSize = Math.min((int) this.intrinsicWidth, (int) this.intrinsicHeight);
        double radius = this.state.radius;
        // With a positive radius, the inset centers a circle of that radius in the smaller side.
        // For example, (80 / 2) minus 17.5 gives 22.5. Otherwise the inset is half the stroke
        // width rounded up, so the stroke stays inside the bounds.
        if (!(radius <= 0.0D) && minSize >= 0) {
            this.state.strokeInset = (float)(minSize / 2.0F - radius);
        } else {
            this.state.strokeInset = (float)Math.ceil(this.state.strokeWidth / 2.0F);
        }

        this.invalidateSelf();
    }

    /**
     * Both values are fractions of a turn. No range check is applied, and draw multiplies them by
     * 360.
     */
    public void setStartEndTrim(float start, float end) {
        this.state.trimStart = start;
        this.state.trimEnd = end;
        this.invalidateSelf();
    }

    public void setShowArrow(boolean show) {
        if (this.state.showArrow != show) {
            this.state.showArrow = show;
            this.invalidateSelf();
        }
    }

    public void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();
        int saveCount = canvas.save();
        // The canvas rotation is saved first and undone by restoreToCount at the end, so it
        // affects only this draw call.
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ProgressState state = this.state;
        RectF arcBounds = state.arcBounds;
        arcBounds.set(bounds);
        float strokeInset = state.strokeInset;
        arcBounds.inset(strokeInset, strokeInset);
        // For example, with trimStart 0.1, trimEnd 0.35 and rotation 0.25, the angles are 126 and
        // 216 degrees, giving a 90 degree sweep. Equal trims give zero sweep and no arc.
        float startAngle = (state.trimStart + state.rotation) * 360.0F;
        float endAngle = (state.trimEnd + state.rotation) * 360.0F;
        float sweepAngle = endAngle - startAngle;
        float arcHalfWidth;
        if (sweepAngle != 0.0F) {
            state.paint.setColor(state.currentColor);
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, state.paint);
        }

        if (state.showArrow) {
            // The Path is created once with the even-odd fill type and reused afterwards by
            // resetting it.
            if (state.arrowPath == null) {
                state.arrowPath = new Path();
                ((Path)state.arrowPath).setFillType(Path.FillType.EVEN_ODD);
            } else {
                ((Path)state.arrowPath).reset();
            }

            // The int cast and integer division drop fractions. For example, an inset of 22.5
            // becomes 22, then 11, before it is scaled by arrowScale.
            arcHalfWidth = (float)((int)state.strokeInset / 2) * state.arrowScale;
            // cos(0) is 1 and sin(0) is 0, so the arrow sits one radius to the right of the center
            // at angle zero, and the canvas rotation below moves it around the circle.
            float centerX = (float)((double)bounds.exactCenterX() + state.radius * Math.cos(0.0D));
            float centerY = (float)((double)bounds.exactCenterY() + state.radius * Math.sin(0.0D));
            ((Path)state.arrowPath).moveTo(0.0F, 0.0F);
            ((Path)state.arrowPath).lineTo((float)state.arrowWidth * state.arrowScale, 0.0F);
            ((Path)state.arrowPath).lineTo((float)state.arrowWidth * state.arrowScale / 2.0F, (float)state.arrowHeight * state.arrowScale);
            ((Path)state.arrowPath).offset(centerX - arcHalfWidth, centerY);
            ((Path)state.arrowPath).close();
            state.arrowPaint.setColor(state.currentColor);
            // The arrow is rotated to the arc's end angle minus 5 degrees, so it rides slightly
            // behind the leading edge of the arc.
            canvas.rotate(startAngle + sweepAngle - 5.0F, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawPath((Path)state.arrowPath, state.arrowPaint);
        }

        canvas.restoreToCount(saveCount);
    }

    public void setAlpha(int alpha) {
    }

    /**
     * Only the arc paint gets the filter, and arrowPaint is left unchanged.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        this.state.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    public void interpolateColor(float fraction, ProgressState state) {
        // Below 0.75 the current color is left unchanged. Above it, the fraction is stretched over
        // the last quarter. For example, 0.875 gives 0.5, so each ARGB channel moves halfway
        // toward the next color.
        if (fraction > 0.75F) {
            float maxColorFraction = (fraction - 0.75F) / 0.25F;
            int[] colors = state.colors;
            int currentColorIndex = state.colorIndex;
            int currentColor = colors[currentColorIndex];
            // The modulo wraps the last palette entry back to the first. With the one-entry
            // default palette, the next color is the same color.
            int nextColor = colors[(currentColorIndex + 1) % colors.length];
            int currentA = currentColor >> 24 & 255;
            int currentR = currentColor >> 16 & 255;
            int currentG = currentColor >> 8 & 255;
            int currentB = currentColor & 255;
            // Addition binds tighter than the shift, and the shift tighter than OR, so each
            // channel's blended value is shifted into its own byte before the four are combined.
            int finalColor = currentA + (int)((float)((nextColor >> 24 & 255) - currentA) * maxColorFraction) << 24
                    | currentR + (int)((float)((nextColor >> 16 & 255) - currentR) * maxColorFraction) << 16
                    | currentG + (int)((float)((nextColor >> 8 & 255) - currentG) * maxColorFraction) << 8
                    | currentB + (int)(maxColorFraction * (float)((nextColor & 255) - currentB));
            state.currentColor = finalColor;
        }
    }

    public int getIntrinsicHeight() {
        return (int)this.intrinsicHeight;
    }

    public int getIntrinsicWidth() {
        return (int)this.intrinsicWidth;
    }

    public int getOpacity() {
        // TRANSLUCENT is reported whatever the colors are.
        return PixelFormat.TRANSLUCENT;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * The current trims and rotation are copied into the initial fields first. A visible arc,
     * where the trims differ, runs a 666 ms animation with shouldRestart set. Otherwise everything
     * is reset to zero and a full 1332 ms cycle starts from the first color.
     */
    public void start() {
        if (!this.running) {
            this.animation.reset();
            this.state.initialTrimStart = this.state.trimStart;
            this.state.initialTrimEnd = this.state.trimEnd;
            this.state.initialRotation = this.state.rotation;
            if (this.state.trimEnd != this.state.trimStart) {
                this.shouldRestart = true;
                this.animation.setDuration(666L);
                this.view.startAnimation(this.animation);
            } else {
                this.state.setColorIndex(0);
                this.state.initialTrimStart = 0.0F;
                this.state.initialTrimEnd = 0.0F;
                this.state.initialRotation = 0.0F;
                this.state.trimStart = 0.0F;
                this.state.trimEnd = 0.0F;
                this.state.rotation = 0.0F;
                this.animation.setDuration(1332L);
                this.view.startAnimation(this.animation);
            }

            // running is set only after the animation has been handed to the View, and it also
            // makes repeated start calls do nothing.
            this.running = true;
        }
    }

    /**
     * The View's animation is cleared before the state is reset, so no frame after this call sees
     * the old trims. The arrow is hidden and both rotations are set back to zero.
     */
    public void stop() {
        if (this.running) {
            this.view.clearAnimation();
            this.state.setColorIndex(0);
            this.state.initialTrimStart = 0.0F;
            this.state.initialTrimEnd = 0.0F;
            this.state.initialRotation = 0.0F;
            this.state.trimStart = 0.0F;
            this.state.trimEnd = 0.0F;
            this.state.rotation = 0.0F;
            this.setShowArrow(false);
            this.rotation = 0.0F;
            this.invalidateSelf();
            this.running = false;
        }
    }

    /**
     * Mutable drawing state shared by the drawable and its animation classes. Every field is
     * public and is changed in place.
     */
    public class ProgressState {
        public final RectF arcBounds = new RectF();
        public final Paint paint = new Paint();
        public final Paint arrowPaint = new Paint();
        public float trimStart = 0.0F;
        public float trimEnd = 0.0F;
        public float rotation = 0.0F;
        public float strokeWidth = 5.0F;
        public float strokeInset = 2.5F;
        public int[] colors;
        public int colorIndex;
        public float initialTrimStart;
        public float initialTrimEnd;
        public float initialRotation;
        public double radius;
        public boolean showArrow;
        public Path arrowPath;
        public float arrowScale;
        public int arrowWidth;
        public int arrowHeight;
        public int currentColor;

        public ProgressState() {
            // Square caps on a stroked, anti-aliased paint draw the arc, and a separate filled
            // paint draws the arrow.
            this.paint.setStrokeCap(Paint.Cap.SQUARE);
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.arrowPaint.setStyle(Paint.Style.FILL);
            this.arrowPaint.setAntiAlias(true);
        }

        /**
         * The index must be valid for colors, or the array read throws. currentColor is set at
         * once, so draw uses the new color even before any blending.
         */
        public void setColorIndex(int index) {
            this.colorIndex = index;
            this.currentColor = this.colors[this.colorIndex];
        }
    }
}
