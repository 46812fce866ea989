/*
 * Glide model loader that turns a url key into load data. The Factory owns one key cache and gives
 * it to every loader it builds. buildLoadData first looks the key up in that cache, reusing an
 * equal instance or storing the new one. It then reads the timeout option and wraps the key and
 * timeout in a fetcher.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Objects;

public class HttpUrlLoader implements ModelLoader {
    /**
     * Read on each request from the encode options; the key string and the value 2500 are passed
     * to LoadOption.of.
     */
    public static final LoadOption<Integer> TIMEOUT = LoadOption.of("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * When null, the cache lookup is skipped and keys are used as given.
     */
    @Nullable
    public final ModelKeyCache<UrlCacheKey, UrlCacheKey> modelCache;

    public static class Factory implements ModelLoaderFactory<UrlCacheKey, InputStream> {
        /**
         * Created once per factory and built with the size argument 500, so every loader from the
         * same factory shares it.
         */
        public final ModelKeyCache<UrlCacheKey, UrlCacheKey> cache = new ModelKeyCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<UrlCacheKey, InputStream> build(LoaderFactoryRegistry registry) {
            // The registry argument is not consulted; each call returns a new loader bound to the
            // shared cache.
            return new HttpUrlLoader(this.cache);
        }

        @Override
        public void teardown() {
        }
    }

    public HttpUrlLoader(@Nullable ModelKeyCache<UrlCacheKey, UrlCacheKey> cache) {
        this.modelCache = cache;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull EncodeOptions encodeOptions) {
        UrlCacheKey urlCacheKey = (UrlCacheKey) obj;
        ModelKeyCache<UrlCacheKey, UrlCacheKey> cache = this.modelCache;
        if (cache != null) {
            // Reuse an equal cached url instance when one exists, otherwise remember this one.
            ModelKeyCache.Key urlKeyA = ModelKeyCache.Key.obtain(urlCacheKey, 0, 0);
            Object obj2 = cache.cache.get(urlKeyA);
            urlKeyA.release();
            UrlCacheKey cached = (UrlCacheKey) obj2;
            if (cached == null) {
                ModelKeyCache<UrlCacheKey, UrlCacheKey> cache2 = this.modelCache;
                Objects.requireNonNull(cache2);
                // A fresh lookup key is obtained for the put because urlKeyA was already released
                // after the get.
                ModelKeyCache.Key urlKeyA2 = ModelKeyCache.Key.obtain(urlCacheKey, 0, 0);
                cache2.cache.put(urlKeyA2, urlCacheKey);
            } else {
                urlCacheKey = cached;
            }
        }
        // intValue fails if the option yields null.
        int intValue = encodeOptions.get(TIMEOUT).intValue();
        // The load data is keyed by the canonical url instance, so equal urls map to one shared
        // object.
        return new ModelLoader.LoadData<>(urlCacheKey, new com.bumptech.glide.load.data.j(urlCacheKey, intValue));
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        UrlCacheKey urlCacheKey = (UrlCacheKey) obj;
        // Returns true for every model; the cast throws ClassCastException for anything that is
        // not a UrlCacheKey.
        return true;
    }
}
