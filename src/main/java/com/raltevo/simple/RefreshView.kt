package com.raltevo.simple

import com.scwang.smart.refresh.layout.api.RefreshLayout

/** The pull-to-refresh layout handed to a load-more callback (SmartRefreshLayout's RefreshLayout). */
typealias RefreshView = RefreshLayout
