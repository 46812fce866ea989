// Stand-in for PhotoView (com.github.chrisbanes.photoview, served only by JitPack, not Maven
// Central). Own code: pinch to zoom, drag to pan and double tap to step the zoom of an image view.
// The picture is first fitted into the view; suppMatrix holds the user's zoom and pan on top.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public final ImageView imageView;
    public final Matrix suppMatrix = new Matrix();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];

    private float minScale = 1.0f;
    private float mediumScale = 1.75f;
    private float maxScale = 3.0f;

    private OnViewDragListener dragListener;
    private OnScaleChangedListener scaleListener;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private View.OnClickListener clickListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if (scaleDetector.isInProgress()) return false;
                        suppMatrix.postTranslate(-distanceX, -distanceY);
                        checkBounds();
                        apply();
                        if (dragListener != null) dragListener.onDrag(-distanceX, -distanceY);
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (clickListener != null) clickListener.onClick(PhotoViewAttacher.this.imageView);
                        return clickListener != null;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float scale = getScale();
                        // Same steps as PhotoView, but the zoom jumps at once where PhotoView
                        // animates it.
                        float target = scale < mediumScale ? mediumScale : (scale < maxScale ? maxScale : minScale);
                        scaleBy(target / scale, e.getX(), e.getY());
                        return true;
                    }
                });
    }

    void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) return false;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        dragListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleListener = listener;
    }

    /**
     * Not checked against the medium and maximum scales; PhotoView throws IllegalArgumentException
     * unless minimum < medium < maximum.
     */
    public void setMinimumScale(float scale) {
        minScale = scale;
    }

    /**
     * Also unchecked here; PhotoView rejects a medium scale that is not between the minimum and
     * maximum.
     */
    public void setMediumScale(float scale) {
        mediumScale = scale;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(minScale, Math.min(maxScale, scale * factor));
        float applied = target / scale;
        if (applied == 1.0f) return;
        suppMatrix.postScale(applied, applied, focusX, focusY);
        checkBounds();
        apply();
        if (scaleListener != null) scaleListener.onScaleChange(applied, focusX, focusY);
    }

    /** Refits the picture to the view and applies [suppMatrix] on top of it. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        checkBounds();
        apply();
    }

    private void checkBounds() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return;
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        m.mapRect(rect);
        // Uses the full view size with padding included; PhotoView keeps the picture within the
        // padded area.
        float width = imageView.getWidth();
        float height = imageView.getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= width) dx = (width - rect.width()) / 2 - rect.left;
        else if (rect.left > 0) dx = -rect.left;
        else if (rect.right < width) dx = width - rect.right;
        if (rect.height() <= height) dy = (height - rect.height()) / 2 - rect.top;
        else if (rect.top > 0) dy = -rect.top;
        else if (rect.bottom < height) dy = height - rect.bottom;
        suppMatrix.postTranslate(dx, dy);
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
