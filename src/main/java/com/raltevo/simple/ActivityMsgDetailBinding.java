/*
 * Holds typed references to the views of a data-binding layout: a root container, an icon and
 * three text views. A concrete subclass passes the inflated views in, and the constructor hands
 * the binding component, root and observed-field count to ViewDataBinding before keeping the views
 * as final fields.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMsgDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * The views arrive in the order the subclass's call fixes. Two of them share the
     * AppCompatImageView type and four share AppCompatTextView, so reordering parameters still
     * compiles but puts the wrong view in a field. localFieldCount is the number of observable
     * fields ViewDataBinding tracks.
     */
    public ActivityMsgDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                       AppCompatImageView cancelButton,
                                       ConstraintLayout header,
                                       AppCompatImageView icon,
                                       ConstraintLayout container,
                                       AppCompatTextView hintText,
                                       AppCompatTextView titleText,
                                       AppCompatTextView subtitleText,
                                       AppCompatTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
