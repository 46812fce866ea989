package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_document_translation_history_layout: the document translation history
 * screen, with its back and clear buttons, the list in its pull-to-refresh layout, and the view
 * shown when there is no history.
 */
public abstract class DocumentHistoryBinding extends ViewDataBinding {

    /**
     * Every view here is non-null, unlike the fields of DocTransLayoutBinding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout emptyView;

    /**
     * Views are assigned by position, so subclasses must pass them in this exact argument order.
     * Two views of the same type can be swapped without any compile error.
     */
    protected DocumentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, AppCompatImageView backButton, AppCompatImageView clearButton,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView, FrameLayout emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
