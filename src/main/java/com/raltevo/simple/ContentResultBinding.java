package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding base for layout_camera_translator_result: the photo and its translated picture in a
 * container, the language of the result with its switch button, and the loading animation.
 */
public abstract class ContentResultBinding extends ViewDataBinding {

    /**
     * Every view is Nullable: a layout variant may leave any of them out, so check each one before
     * use.
     */
    @Nullable
    public final ConstraintLayout container;

    @Nullable
    public final View contentView;

    @Nullable
    public final AppCompatImageView imageView;

    /**
     * photoView is the zoomable PhotoView, and imageView is a plain image view.
     */
    @Nullable
    public final PhotoView photoView;

    @Nullable
    public final AppCompatTextView languageText;

    @Nullable
    public final AppCompatImageView switchButton;

    @Nullable
    public final LottieAnimationView loadingView;

    /**
     * Parameters arrive in field order: container, contentView, imageView, photoView,
     * languageText, switchButton, loadingView.
     */
    protected ContentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, View contentView, AppCompatImageView imageView,
            PhotoView photoView, AppCompatTextView languageText, AppCompatImageView switchButton,
            LottieAnimationView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentView = contentView;
        this.imageView = imageView;
        this.photoView = photoView;
        this.languageText = languageText;
        this.switchButton = switchButton;
        this.loadingView = loadingView;
    }
}
