package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_edit_result: a status bar spacer, the title bar with back, the source
 * and target texts of a translation and its three action buttons.
 */
public abstract class EditResultBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatImageView backButton;

    @Nullable
    public final AppCompatImageView actionButton;

    @Nullable
    public final AppCompatImageView handlerButton;

    @Nullable
    public final AppCompatImageView resultActionButton;

    @Nullable
    public final AppCompatImageView placeHolder;

    @Nullable
    public final ConstraintLayout toolbar;

    @Nullable
    public final AppCompatTextView sourceText;

    @Nullable
    public final AppCompatTextView targetText;

    @Nullable
    public final View insetsView;

    protected EditResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, AppCompatImageView actionButton,
            AppCompatImageView handlerButton, AppCompatImageView resultActionButton,
            AppCompatImageView placeHolder, ConstraintLayout toolbar, AppCompatTextView sourceText,
            AppCompatTextView targetText, View insetsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.handlerButton = handlerButton;
        this.resultActionButton = resultActionButton;
        this.placeHolder = placeHolder;
        this.toolbar = toolbar;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.insetsView = insetsView;
    }
}
