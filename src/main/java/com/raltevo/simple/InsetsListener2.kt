package com.raltevo.simple

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * The load-more callback of the pull-to-refresh lists (SmartRefreshLayout's OnLoadMoreListener):
 * the hubs passed to setOnLoadMoreListener implement it and load the next page in onLoadMore.
 */
typealias InsetsListener2 = OnLoadMoreListener
