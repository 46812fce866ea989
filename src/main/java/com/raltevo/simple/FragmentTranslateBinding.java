package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding base for fragment_text_translation_layout, with the field names the page
 * (TextTranslationPage) uses: the language bar (targetLabel shows the source language, sourceLabel
 * the target language), the input box with its clear and translate buttons, resultText (the source
 * language's name over a translated input), the result panel errorBanner (errorTitle: the target
 * language's name; errorMessage: the translation; its speak, full-screen and share buttons), the
 * animations, the recent history list and the bottom bar; the back icon and the collect star; the
 * VIP offer countdown (resultBinding) and its "offer ended" area (vipTimeEnd).
 */
public abstract class FragmentTranslateBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatTextView actionButton;

    @Nullable
    public final ConstraintLayout bottomBar;

    @Nullable
    public final AppCompatImageView clearImage;

    @Nullable
    public final AppCompatImageView closeButton;

    @Nullable
    public final AppCompatImageView copyImage;

    @Nullable
    public final LottieAnimationView decorAnimation;

    @Nullable
    public final ConstraintLayout errorBanner;

    @Nullable
    public final AppCompatTextView errorMessage;

    @Nullable
    public final AppCompatTextView errorTitle;

    @Nullable
    public final AppCompatImageView historyButton;

    @Nullable
    public final RecyclerView historyList;

    @Nullable
    public final AppCompatEditText inputEdit;

    @Nullable
    public final LottieAnimationView loadingAnimation;

    @Nullable
    public final LottieAnimationView resultAnimation;

    @Nullable
    public final ConstraintLayout resultCard;

    @Nullable
    public final AppCompatTextView resultText;

    @Nullable
    public final LottieAnimationView secondaryAnimation;

    @Nullable
    public final AppCompatTextView secondaryText;

    @Nullable
    public final AppCompatImageView shareImage;

    @Nullable
    public final AppCompatTextView sourceLabel;

    @Nullable
    public final AppCompatImageView speakButton;

    @Nullable
    public final AppCompatImageView targetImage;

    @Nullable
    public final AppCompatTextView targetLabel;

    @Nullable
    public final ConstraintLayout topContainer;

    @Nullable
    public final AppCompatImageView inputBackIcon;

    @Nullable
    public final AppCompatImageView starButton;

    /** The result's copy button. */
    @NonNull
    public final AppCompatImageView copyButton;

    /**
     * Included bindings. The subclass registers them as contained and forwards invalidation,
     * pending checks, execution and the lifecycle owner to them.
     */
    @NonNull
    public final LayoutHomeVipTimingBinding resultBinding;

    @NonNull
    public final LayoutHomeVipCountTimeEndBinding vipTimeEnd;

    /** The clipboard offer (GONE until the page finds new text on the clipboard) and its text. */
    @NonNull
    public final ConstraintLayout clipboardContainer;

    @NonNull
    public final AppCompatTextView clipboardText;

    /**
     * All parameters are positional, and many share a type (AppCompatImageView, AppCompatTextView,
     * LottieAnimationView, ConstraintLayout). Reordering them still compiles but silently swaps
     * views. Subclass arguments must follow this order, for example errorMessage before
     * errorTitle.
     */
    protected FragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionButton, ConstraintLayout bottomBar,
            AppCompatImageView clearImage, AppCompatImageView closeButton,
            AppCompatImageView copyImage, LottieAnimationView decorAnimation,
            ConstraintLayout errorBanner, AppCompatTextView errorMessage,
            AppCompatTextView errorTitle, AppCompatImageView historyButton, RecyclerView historyList,
            AppCompatEditText inputEdit, LottieAnimationView loadingAnimation,
            LottieAnimationView resultAnimation, ConstraintLayout resultCard,
            AppCompatTextView resultText, LottieAnimationView secondaryAnimation,
            AppCompatTextView secondaryText, AppCompatImageView shareImage,
            AppCompatTextView sourceLabel, AppCompatImageView speakButton,
            AppCompatImageView targetImage, AppCompatTextView targetLabel,
            ConstraintLayout topContainer, AppCompatImageView inputBackIcon,
            AppCompatImageView starButton, LayoutHomeVipTimingBinding resultBinding,
            LayoutHomeVipCountTimeEndBinding vipTimeEnd, ConstraintLayout clipboardContainer,
            AppCompatTextView clipboardText, AppCompatImageView copyButton) {
        // The shown subclass passes 0 here, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomBar = bottomBar;
        this.clearImage = clearImage;
        this.closeButton = closeButton;
        this.copyImage = copyImage;
        this.decorAnimation = decorAnimation;
        this.errorBanner = errorBanner;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.historyButton = historyButton;
        this.historyList = historyList;
        this.inputEdit = inputEdit;
        this.loadingAnimation = loadingAnimation;
        this.resultAnimation = resultAnimation;
        this.resultCard = resultCard;
        this.resultText = resultText;
        this.secondaryAnimation = secondaryAnimation;
        this.secondaryText = secondaryText;
        this.shareImage = shareImage;
        this.sourceLabel = sourceLabel;
        this.speakButton = speakButton;
        this.targetImage = targetImage;
        this.targetLabel = targetLabel;
        this.topContainer = topContainer;
        this.inputBackIcon = inputBackIcon;
        this.starButton = starButton;
        this.resultBinding = resultBinding;
        this.vipTimeEnd = vipTimeEnd;
        this.clipboardContainer = clipboardContainer;
        this.clipboardText = clipboardText;
        this.copyButton = copyButton;
    }
}
