/*
 * Abstract binding that holds nine views in three groups, primary, secondary and tertiary, each
 * with an image, a shapeable image and a text label. Subclasses supply the views through the
 * constructor, which assigns them to the public final fields.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ControlPanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView primaryImage;

    @NonNull
    public final AppCompatTextView primaryLabel;

    @NonNull
    public final ShapeableImageView primaryShape;

    @NonNull
    public final AppCompatImageView secondaryImage;

    @NonNull
    public final AppCompatTextView secondaryLabel;

    @NonNull
    public final ShapeableImageView secondaryShape;

    @NonNull
    public final AppCompatImageView tertiaryImage;

    @NonNull
    public final AppCompatTextView tertiaryLabel;

    @NonNull
    public final ShapeableImageView tertiaryShape;

    /**
     * The parameter order differs from the field order: image and shape for each group in turn,
     * then the three labels. Neighbouring parameters of the same type would compile even if
     * swapped, so passing them out of order silently assigns the wrong views.
     */
    public ControlPanelBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView2, ShapeableImageView shapeableImageView2, AppCompatImageView appCompatImageView3, ShapeableImageView shapeableImageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // The third argument is the number of observed local fields, passed unchanged to
        // ViewDataBinding.
        super(obj, view, i);
        this.primaryImage = appCompatImageView;
        this.primaryShape = shapeableImageView;
        this.secondaryImage = appCompatImageView2;
        this.secondaryShape = shapeableImageView2;
        this.tertiaryImage = appCompatImageView3;
        this.tertiaryShape = shapeableImageView3;
        this.primaryLabel = appCompatTextView;
        this.secondaryLabel = appCompatTextView2;
        this.tertiaryLabel = appCompatTextView3;
    }
}
