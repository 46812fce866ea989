/*
 * Holds typed references to a screen's four image buttons, two Lottie animation views, a content
 * container and two text views. A concrete subclass picks these views out of the inflated layout
 * and passes them to the constructor. The constructor forwards the binding component, root view
 * and observed-field count to ViewDataBinding, then stores each view in a final field.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PlayerLayoutBinding extends ViewDataBinding {

    /**
     * The four image-button fields share one type, so only the constructor's argument order
     * decides which view lands in which field.
     */
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatImageView deleteButton;
    @NonNull
    public final AppCompatImageView favoriteButton;
    /**
     * Both animation fields are LottieAnimationView, so swapping loadingAnimation and
     * emptyAnimation at the call site would compile without error.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LottieAnimationView emptyAnimation;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * firstView and secondView sit between emptyAnimation and contentLayout. Because several
     * neighbouring parameters share a type, reordering them compiles but binds the wrong views.
     */
    public PlayerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatImageView backButton,
                                  AppCompatImageView shareButton,
                                  AppCompatImageView deleteButton,
                                  AppCompatImageView favoriteButton,
                                  LottieAnimationView loadingAnimation,
                                  LottieAnimationView emptyAnimation,
                                  View firstView,
                                  View secondView, ConstraintLayout contentLayout,
                                  AppCompatTextView titleText,
                                  AppCompatTextView subtitleText) {
        // The super call must run first. ViewDataBinding keeps the root and sizes its field
        // observers from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.favoriteButton = favoriteButton;
        this.loadingAnimation = loadingAnimation;
        this.emptyAnimation = emptyAnimation;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
