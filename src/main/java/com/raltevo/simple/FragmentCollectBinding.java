package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for fragment_home_collect_layout: the favourites page, with its list and the view
 * shown when there are no favourites.
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {

    /**
     * All three views are non-null.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are assigned by position, so a subclass must pass them in this argument order.
     */
    protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
