/*
 * Holds typed references to the fourteen views of one item layout, each kept in a final field. The
 * constructor receives every view at once, with the outer ConstraintLayout first. getRoot hands
 * that outer layout back as the binding's root view.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.widget.FontTextview;

public final class ProductTwoItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatTextView copyButton;

    @NonNull
    public final AppCompatTextView clearButton;

    @NonNull
    public final AppCompatTextView resultText;

    @NonNull
    public final FontTextview translatedText;

    @NonNull
    public final FontTextview phoneticText;

    @NonNull
    public final AppCompatTextView speakButton;

    @NonNull
    public final FontTextview exampleText;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontTextview titleText;

    @NonNull
    public final TextView sourceText;

    /**
     * Parameter order differs from field declaration order: root, content layout, title, source,
     * container, then the copy, clear and result views, translated and phonetic texts, speak view,
     * example text, animation and divider. Several neighbouring parameters share a type, so
     * passing two of them swapped still compiles but wires the wrong views.
     */
    public ProductTwoItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull FontTextview fontTextview, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull FontTextview fontTextview2, @NonNull FontTextview fontTextview3, @NonNull AppCompatTextView appCompatTextView4, @NonNull FontTextview fontTextview4, @NonNull LottieAnimationView lottieAnimationView, @NonNull View view) {
        this.rootLayout = constraintLayout;
        this.contentLayout = linearLayoutCompat;
        this.titleText = fontTextview;
        this.sourceText = textView;
        this.contentContainer = constraintLayout2;
        this.copyButton = appCompatTextView;
        this.clearButton = appCompatTextView2;
        this.resultText = appCompatTextView3;
        this.translatedText = fontTextview2;
        this.phoneticText = fontTextview3;
        this.speakButton = appCompatTextView4;
        this.exampleText = fontTextview4;
        this.loadingAnimation = lottieAnimationView;
        this.divider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // This is the first constructor argument, not contentContainer, although both are
        // ConstraintLayouts.
        return this.rootLayout;
    }
}
