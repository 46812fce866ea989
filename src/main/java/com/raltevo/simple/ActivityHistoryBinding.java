package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding base for activity_text_translation_history_layout: the text translation history screen,
 * with its back button, the empty text, and the list.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {

    /**
     * All views are marked non-null, so every one of them must exist in the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes the views in this parameter order. Each field is set once and never
     * changes.
     */
    protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, AppCompatImageView backButton, AppCompatTextView emptyText,
            FrameLayout listContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.emptyText = emptyText;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
