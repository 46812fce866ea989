package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding base for activity_full_screen_show: a translation shown full screen in large text, with
 * back, a tap-to-speak hint animation and a loading animation.
 */
public abstract class LandscapeScreenBinding extends ViewDataBinding {

    /**
     * Every view field is nullable, so each is checked before use.
     */
    @Nullable
    public final AppCompatImageView backButton;

    @Nullable
    public final LottieAnimationView hintView;

    @Nullable
    public final LottieAnimationView loadingView;

    @Nullable
    public final ConstraintLayout rootLayout;

    @Nullable
    public final AppCompatTextView contentText;

    protected LandscapeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, LottieAnimationView hintView,
            LottieAnimationView loadingView, ConstraintLayout rootLayout,
            AppCompatTextView contentText) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.hintView = hintView;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
    }
}
