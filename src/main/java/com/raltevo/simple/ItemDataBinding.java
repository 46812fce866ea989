/*
 * Abstract data-binding base for an item row that keeps three of the views passed to its
 * constructor as public final fields.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDataBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final AppCompatTextView statusLabel;

    public ItemDataBinding(Object obj, View view, int i,
                           AppCompatImageView ivStar,
                           AppCompatImageView icon,
                           AppCompatTextView appCompatTextView,
                           AppCompatTextView tvInternal,
                           AppCompatTextView statusLabel,
                           View divider,
                           View navHost) {
        // super receives the binding component, the root view and the observed-field count i.
        super(obj, view, i);
        // leadingIcon takes the second image argument, icon, not ivStar; titleLabel takes the
        // first text argument, not tvInternal.
        this.leadingIcon = icon;
        this.titleLabel = appCompatTextView;
        this.statusLabel = statusLabel;
    }
}
