/*
 * Loads an image request's data from source and routes it through the disk cache. startNext first
 * writes any pending fetched data to the cache; if the write reads back, a DataCacheGenerator over
 * that source key serves the data. Otherwise it walks the helper's load data list and starts the
 * first fetcher whose data source is cacheable or whose data class has a load path. Results are
 * passed on to the owning callback.
 */
package com.raltevo.simple;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

/**
 * Loads source data through the helper's load data list and writes it to the disk cache
 * before handing it on.
 */
public class SourceGenerator implements DataFetcherGenerator, DataFetcherGenerator.DataFetcherCallback {

  public final DecodeHelper<?> helper;
  public final DataFetcherGenerator.DataFetcherCallback callback;

  /**
   * Position of the next load data entry to try; it only moves forward, so each entry is started
   * at most once across calls.
   */
  public volatile int loadDataListIndex;
  public volatile DataCacheGenerator sourceCacheGenerator;
  public volatile Object dataToCache;
  public volatile ModelLoader.LoadData<?> currentLoadData;
  public volatile DataCacheKey dataCacheKey;

  public SourceGenerator(DecodeHelper<?> helper,
                         DataFetcherGenerator.DataFetcherCallback cb) {
    this.helper = helper;
    this.callback = cb;
  }

  @Override
  public boolean startNext() {
    // Pending data is consumed once, and the field is cleared before caching so a later call does
    // not cache the same data again.
    if (dataToCache != null) {
      Object data = dataToCache;
      dataToCache = null;
      try {
        // When the data could not be cached it has already been handed to the callback.
        if (!cacheData(data)) {
          return true;
        }
      } catch (IOException e) {
        Log.isLoggable("SourceGenerator", Log.DEBUG);
      }
    }

    // A cache generator set up by cacheData gets the first chance; once it has nothing more to
    // start, it is dropped.
    if (sourceCacheGenerator != null && sourceCacheGenerator.startNext()) {
      return true;
    }
    sourceCacheGenerator = null;

    currentLoadData = null;
    boolean started = false;
    while (!started && loadDataListIndex < helper.getLoadData().size()) {
      currentLoadData = helper.getLoadData().get(loadDataListIndex++);
      // Null entries are skipped, as are entries that the disk cache strategy won't store and that
      // no load path can decode.
      if (currentLoadData != null
          && (helper.diskCacheStrategy.isDataCacheable(currentLoadData.fetcher.getDataSource())
          || helper.hasLoadPath(currentLoadData.fetcher.getDataClass()))) {
        started = true;
        ModelLoader.LoadData<?> loadData = currentLoadData;

        currentLoadData.fetcher.loadData(helper.priority, new FetchCallback(this, loadData));
      }
    }
    // False means the list ran out without starting a fetch.
    return started;
  }

  public final boolean cacheData(Object dataToCache) throws IOException {
    int logTimeFlag = LogTime.initFlag;
    long startTime = SystemClock.elapsedRealtimeNanos();
    boolean isLoadingFromSourceData = false;
    try {
      DataRewinder<Object> rewinder = helper.glideContext.getRegistry().getRewinder(dataToCache);
      Object data = rewinder.rewindAndGet();
      DataEncoder encoder = helper.getSourceEncoder(data);
      DataCacheWriter<Object> writer =
          new DataCacheWriter<>(encoder, data, helper.options);

      // The cache key pairs the current entry's source key with the request signature.
      DataCacheKey newOriginalKey = new DataCacheKey(
          currentLoadData.sourceKey, helper.signature);
      DiskCache diskCache = helper.getDiskCache();
      diskCache.put(newOriginalKey, writer);
      if (Log.isLoggable("SourceGenerator", Log.VERBOSE)) {
        newOriginalKey.toString();
        dataToCache.toString();
        encoder.toString();
        LogTime.getElapsedMillis(startTime);
      }

      // Reading the entry back confirms the write; only then does the next startNext serve the
      // data from disk.
      if (diskCache.get(newOriginalKey) != null) {
        dataCacheKey = newOriginalKey;
        sourceCacheGenerator =
            new DataCacheGenerator(Collections.singletonList(currentLoadData.sourceKey), helper, this);

        return true;
      } else {
        if (Log.isLoggable("SourceGenerator", Log.DEBUG)) {
          Objects.toString(dataCacheKey);
          dataToCache.toString();
        }
      }

      // The fetcher stays open because the callback now owns the data.
      isLoadingFromSourceData = true;
      // Rewinding again gives the callback the data from its start after the encoder has read it.
      callback.onDataFetcherReady(
          currentLoadData.sourceKey,
          rewinder.rewindAndGet(),
          currentLoadData.fetcher,
          currentLoadData.fetcher.getDataSource(),
          currentLoadData.sourceKey
      );
      return false;
    } finally {
      // In the cached path the fetcher is cleaned up here, since its data now lives on disk.
      if (!isLoadingFromSourceData) {
        currentLoadData.fetcher.cleanup();
      }
    }
  }

  @Override
  public void cancel() {
    // A single read of the volatile field keeps the null check and the cancel on the same entry.
    ModelLoader.LoadData<?> local = currentLoadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataFetcherReady(ResourceKey sourceKey, Object data, DataFetcher<?> fetcher,
                                 DataSource dataSource, ResourceKey attemptedKey) {
    // The data source reported is the current fetcher's, not the one passed in, and sourceKey also
    // fills the attempted-key slot.
    callback.onDataFetcherReady(sourceKey, data, fetcher, currentLoadData.fetcher.getDataSource(),
        sourceKey);
  }

  @Override
  public void onDataFetcherFailed(ResourceKey sourceKey, Exception e, DataFetcher<?> fetcher,
                                  DataSource dataSource) {
    callback.onDataFetcherFailed(sourceKey, e, fetcher, currentLoadData.fetcher.getDataSource());
  }

  @Override
  public void reschedule() {
    throw new UnsupportedOperationException();
  }
}
