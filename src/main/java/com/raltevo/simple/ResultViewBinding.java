package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for fragment_camera_translation_layout: the camera preview (an included layout),
 * the back and history buttons, the capture and album entries, and the status bar background.
 */
public abstract class ResultViewBinding extends ViewDataBinding {

    /**
     * Every view here is nullable, so read each one with a null check.
     */
    @Nullable
    public final AppCompatImageView historyButton;

    @Nullable
    public final AppCompatTextView captureLabel;

    @Nullable
    public final AppCompatTextView targetLanguageText;

    @Nullable
    public final AppCompatImageView albumLabel;

    @Nullable
    public final ConstraintLayout backButton;

    /**
     * This is the included preview layout's own binding, not a view; the preview's views are
     * reached through it.
     */
    @Nullable
    public final LayoutCameraTranslatorPreviewBinding cameraLayout;

    @Nullable
    public final View statusBgView;

    protected ResultViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView historyButton, AppCompatTextView captureLabel,
            AppCompatTextView targetLanguageText, AppCompatImageView albumLabel,
            ConstraintLayout backButton, LayoutCameraTranslatorPreviewBinding cameraLayout,
            View statusBgView) {
        // The superclass must be set up before the fields. _localFieldCount passes through
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.historyButton = historyButton;
        this.captureLabel = captureLabel;
        this.targetLanguageText = targetLanguageText;
        this.albumLabel = albumLabel;
        this.backButton = backButton;
        this.cameraLayout = cameraLayout;
        this.statusBgView = statusBgView;
    }
}
