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
 * Binding base for activity_notice_center: the notice centre screen, with its back button, the
 * message list in its pull-to-refresh layout, and the empty, loading and error views.
 */
public abstract class ActivityNoticeCenterBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * emptyView, loadingView and errorView are all FrameLayouts, told apart only by field.
     */
    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final FrameLayout errorView;

    /**
     * Parameter order: container, back button, refresh layout, list, then the empty, loading and
     * error views. The three FrameLayouts share a type, so swapping them compiles but shows the
     * wrong state view.
     */
    protected ActivityNoticeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, AppCompatImageView backButton, SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView, FrameLayout emptyView, FrameLayout loadingView, FrameLayout errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }
}
