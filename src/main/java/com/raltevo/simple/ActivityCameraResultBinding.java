package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_camera_result: the title bar with back, the two languages and the more
 * button, above the included result (content).
 */
public abstract class ActivityCameraResultBinding extends ViewDataBinding {

    /**
     * Every view here is marked nullable and may be absent, so check each one before use.
     */
    @Nullable
    public final AppCompatImageView backButton;

    @Nullable
    public final AppCompatImageView moreButton;

    @Nullable
    public final ConstraintLayout toolbar;

    @Nullable
    public final AppCompatTextView titleText;

    @Nullable
    public final AppCompatTextView subtitleText;

    @Nullable
    public final ContentResultBinding content;

    /**
     * The subclass passes the views it found in the layout in this parameter order. Each field is
     * set once and never changes.
     */
    protected ActivityCameraResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, AppCompatImageView moreButton, ConstraintLayout toolbar,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            ContentResultBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.content = content;
    }
}
