package com.raltevo.simple;

import androidx.annotation.NonNull;

/**
 * A {@link ModelLoader} that hands the given model back unchanged as its own data.
 *
 * @param <Model> The type of the given model and also the type of the data in the
 *                {@link ModelLoader.LoadData} this loader produces.
 */
public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

    @Deprecated
    public UnitModelLoader() {
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull EncodeOptions options) {
        // Width, height and options are ignored; the key and the data come from the model alone.
        return new LoadData<>(new ModelKey(model), new LocalDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        return true;
    }

    /**
     * Factory for producing {@link UnitModelLoader}s.
     *
     */
    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final Factory<?> INSTANCE = new Factory<>();

        @Deprecated
        public Factory() {}

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(LoaderRegistry multiFactory) {
            // Every factory hands out the one shared loader; the unchecked cast holds because the
            // loader keeps no state typed by Model.
            return (ModelLoader<Model, Model>) UnitModelLoader.INSTANCE;
        }

        @Override
        public void teardown() {
        // Do nothing.
    }
  }

  public static class LocalDataFetcher<Model> implements com.bumptech.glide.load.data.d<Model> {
        public final Model model;

        public LocalDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void e(@NonNull com.bumptech.glide.e priority, @NonNull com.bumptech.glide.load.data.d.a<? super Model> callback) {
            // The model is delivered at once as the data, so cleanup and cancel have nothing to
            // do.
            callback.d(model);
        }

        @Override
        public void b() {
            // Do nothing
        }

        @Override
        public void cancel() {
            // Do nothing
        }

        @NonNull
        @Override
        public Class<Model> a() {
            // The class comes from the runtime model, so it may be a subclass of Model.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public com.bumptech.glide.load.a f() {
            return com.bumptech.glide.load.a.LOCAL;
        }
    }
}
