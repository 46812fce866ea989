// Stand-in for PhotoView (com.github.chrisbanes.photoview, served only by JitPack, not Maven
// Central). Holds only what the app's code uses: an image view that layouts can inflate and that
// the user can zoom (pinch, double tap) and drag, through its PhotoViewAttacher.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        init();
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (attacher != null) attacher.setOnClickListener(l);
        else super.setOnClickListener(l);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) attacher.update();
        return changed;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        attacher.setOnViewDragListener(listener);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        attacher.setOnScaleChangeListener(listener);
    }

    public void setMinimumScale(float scale) {
        attacher.setMinimumScale(scale);
    }

    public void setMediumScale(float scale) {
        attacher.setMediumScale(scale);
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void getSuppMatrix(Matrix matrix) {
        attacher.getSuppMatrix(matrix);
    }
}
