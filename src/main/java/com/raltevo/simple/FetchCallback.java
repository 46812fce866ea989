/*
 * Receives the result of one data fetch and forwards it to the owning SourceGenerator's callback.
 * Both methods first check that the owner's currentLoadData is the very LoadData this callback was
 * made for, compared by reference, so results arriving for a load the owner has already moved past
 * are dropped.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;

public class FetchCallback implements DataFetcher.DataCallback<Object> {
    public final ModelLoader.LoadData loadData;
    public final SourceGenerator owner;

    public FetchCallback(SourceGenerator owner, ModelLoader.LoadData loadData) {
        this.owner = owner;
        this.loadData = loadData;
    }

    @Override
    public void onDataReady(@Nullable Object data) {
        SourceGenerator loadData1 = this.owner;
        ModelLoader.LoadData loadData = this.loadData;
        ModelLoader.LoadData currentLoadData = loadData1.currentLoadData;
        if (currentLoadData != null && currentLoadData == loadData) {
            loadData1 = this.owner;
            loadData = this.loadData;
            // Non-null data whose fetcher.f() value the disk cache strategy accepts is parked in
            // owner.dataToCache and the job is rescheduled; null data or a value the strategy
            // rejects goes straight to onDataFetcherReady with the owner's dataCacheKey.
            if (data != null && loadData1.helper.diskCacheStrategy.isDataCacheable(loadData.fetcher.f())) {
                owner.dataToCache = data;
                owner.callback.reschedule();
            } else {
                owner.callback.onDataFetcherReady(loadData.sourceKey, data, loadData.fetcher, loadData.fetcher.f(), owner.dataCacheKey);
            }

        }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        SourceGenerator loadData1 = this.owner;
        ModelLoader.LoadData loadData = this.loadData;
        ModelLoader.LoadData currentLoadData = loadData1.currentLoadData;
        if (currentLoadData != null && currentLoadData == loadData) {
            owner.callback.onDataFetcherFailed(owner.dataCacheKey, e, loadData.fetcher, loadData.fetcher.f());
        }
    }
}
