package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * A loader that delegates to a {@link ModelDataLoader} for {@link InputStream InputStreams} to
 * obtain data to decode to form resources using a given {@link java.net.URL}.
 */
public class UrlModelLoader implements ModelDataLoader<URL, InputStream> {
    /**
     * URL loading is delegated to this loader once the URL is wrapped in an HttpUrlModel.
     */
    public final ModelDataLoader<HttpUrlModel, InputStream> loader;

    public UrlModelLoader(ModelDataLoader<HttpUrlModel, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Accepts every URL; the delegate decides whether loading works.
        return true;
    }

    @Override
    public ModelDataLoader.LoadRequest<InputStream> buildLoadRequest(
            @NonNull URL url, int width, int height, @NonNull EncodeOptions options) {
        return loader.buildLoadRequest(new HttpUrlModel(url), width, height, options);
    }

    /**
     * Factory for loading {@link InputStream InputStreams} from {@link java.net.URL URLs}.
     */
    public static class Factory implements ModelDataLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelDataLoader<URL, InputStream> build(LoaderRegistry multiFactory) {
            // The delegate comes from the registry, so it is whatever is registered for
            // HttpUrlModel to InputStream.
            return new UrlModelLoader(multiFactory.build(HttpUrlModel.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
