package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_manage_auto_renewal: the title bar with back and the manage action,
 * the renewal content, and the view shown when there is nothing to manage.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatImageView backButton;

    @Nullable
    public final ConstraintLayout contentView;

    @Nullable
    public final ConstraintLayout errorView;

    @Nullable
    public final View divider;

    @Nullable
    public final ConstraintLayout rootLayout;

    @Nullable
    public final AppCompatTextView history;

    @Nullable
    public final AppCompatTextView centerGroup;

    @Nullable
    public final AppCompatTextView centerBtnGroup;

    @Nullable
    public final AppCompatTextView manageText;

    @Nullable
    public final AppCompatTextView start;

    @Nullable
    public final View toolbar;

    /**
     * Each field is set once here and never changes; any of them may be null, so callers check
     * before use.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, ConstraintLayout contentView, ConstraintLayout errorView,
            View divider, ConstraintLayout rootLayout, AppCompatTextView history,
            AppCompatTextView centerGroup, AppCompatTextView centerBtnGroup,
            AppCompatTextView manageText, AppCompatTextView start, View toolbar) {
        // _localFieldCount is the number of observable fields the binding tracks; it is passed to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentView = contentView;
        this.errorView = errorView;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.history = history;
        this.centerGroup = centerGroup;
        this.centerBtnGroup = centerBtnGroup;
        this.manageText = manageText;
        this.start = start;
        this.toolbar = toolbar;
    }
}
