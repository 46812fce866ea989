/*
 * Generic Gson page envelope: curPage and pageSize give the paging position, and data holds the
 * page content typed by T.
 */
package com.tools.pay.entity;

import com.google.gson.annotations.SerializedName;

public final class PushPage<T> {
    @SerializedName("curPage")
    private int curPage;
    /**
     * Gson can fill T only when parsed with a full generic type such as a TypeToken; with a raw
     * class it yields maps or lists.
     */
    @SerializedName("data")
    private T data;
    @SerializedName("pageSize")
    private int pageSize;

    public final int getCurPage() {
        return this.curPage;
    }

    public final void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
