/*
 * Holds the parameters of one image decode (model, size, options, resource and transcode classes,
 * transformations) and answers lookups against the Glide registry for it. getLoadData asks every
 * model loader for the model to build load data, and getCacheKeys flattens that data into a
 * de-duplicated key list; each list is computed once while its flag stays set. getLoadPath and
 * getRegisteredResourceClasses combine the decoder and transcoder registries and memoise their
 * results in shared registry caches, borrowing a reusable key through an AtomicReference.
 * getSourceEncoder and getTransformation each pick the first compatible registry or map entry.
 */
package com.raltevo.simple;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DecodeHelper<Transcode> {
   public int width;
   public com.bumptech.glide.c glideContext;
   public com.bumptech.glide.e priority;
   public DecodeJob.DiskCacheProvider diskCacheProvider;
   public CacheKey signature;
   public DiskCacheStrategy diskCacheStrategy;
   public Options options;
   public Class<?> resourceClass;
   public Object model;
   public Map<Class<?>, ImageTransformation<?>> transformations;
   /**
    * Set by the first getLoadData call, after which the stored list is returned as is, so a later
    * change to model, width, height or options is not seen until this flag is cleared.
    */
   public boolean isLoadDataSet;
   public int height;
   public Class<Transcode> transcodeClass;
   /**
    * Same caching flag for getCacheKeys, whose result is built from getLoadData's list.
    */
   public boolean isCacheKeysSet;
   /**
    * Read only by getTransformation: when the transformations map is empty, this flag turns a
    * missing transformation into an IllegalArgumentException.
    */
   public boolean isTransformationRequired;
   public boolean isScaleOnlyOrNoTransform;
   /**
    * Both lists are cleared and refilled in place and returned directly, so every caller holds the
    * same list object.
    */
   public final List<ModelLoader.LoadData<?>> loadData = new ArrayList<>();
   public final List<CacheKey> cacheKeys = new ArrayList<>();

   public List<CacheKey> getCacheKeys() {
      // The flag is set before the list is built, so a repeat call returns the same list without
      // rebuilding it.
      if (!this.isCacheKeysSet) {
         this.isCacheKeysSet = true;
         this.cacheKeys.clear();
         List list = this.getLoadData();
         int size = list.size();

         for (int i = 0; i < size; ++i) {
            ModelLoader.LoadData data = (ModelLoader.LoadData) list.get(i);
            // For each load data the source key comes first and then its alternates, and any key
            // already present is skipped; for example load data (A, [B]) and (A, [C]) give [A, B,
            // C].
            if (!this.cacheKeys.contains(data.sourceKey)) {
               this.cacheKeys.add(data.sourceKey);
            }

            for (int j = 0; j < data.alternateKeys.size(); ++j) {
               if (!this.cacheKeys.contains(data.alternateKeys.get(j))) {
                  ((List) this.cacheKeys).add(data.alternateKeys.get(j));
               }
            }
         }
      }

      return this.cacheKeys;
   }

   public DiskCache getDiskCache() {
      // The provider must be an Engine.LazyDiskCacheProvider, because any other implementation
      // fails this cast with a ClassCastException.
      return ((Engine.LazyDiskCacheProvider) this.diskCacheProvider).getDiskCache();
   }

   public List<ModelLoader.LoadData<?>> getLoadData() {
      if (!this.isLoadDataSet) {
         this.isLoadDataSet = true;
         this.loadData.clear();
         List list = this.glideContext.a().getModelLoaders(this.model);
         int size = list.size();

         for (int i = 0; i < size; ++i) {
            ModelLoader.LoadData data = ((ModelLoader) list.get(i)).buildLoadData(this.model, this.width, this.height, this.options);
            // Loaders that cannot handle this model, size and options return null and are skipped,
            // so the list can be shorter than the loader list, or empty.
            if (data != null) {
               this.loadData.add(data);
            }
         }
      }

      return this.loadData;
   }

   public <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
      Registry registry = this.glideContext.a();
      Class<?> resourceClass = this.resourceClass;
      Class<Transcode> transcodeClass = this.transcodeClass;
      LoadPathCache loadPathCache = registry.loadPathCache;
      AtomicReference<MultiClassKey> keyRef = loadPathCache.keyRef;
      LoadPath loadPath = null;
      // Borrows the shared lookup key by swapping null into its slot, so two threads never mutate
      // the same key object; if another thread holds the key, a fresh one is made instead.
      MultiClassKey key = keyRef.getAndSet(null);
      if (key == null) {
         key = new MultiClassKey();
      }
      key.first = dataClass;
      key.second = resourceClass;
      key.third = transcodeClass;
      LoadPath cached;
      synchronized (loadPathCache.cache) {
         cached = loadPathCache.cache.get(key);
      }
      // The key is handed back for reuse as soon as the lookup is done, which is why the put below
      // builds its own MultiClassKey instead of storing this one.
      loadPathCache.keyRef.set(key);
      Objects.requireNonNull(registry.loadPathCache);
      // NO_PATHS_SIGNAL records that an earlier search found nothing, and skipping this block
      // returns null without repeating that search.
      if (!LoadPathCache.NO_PATHS_SIGNAL.equals(cached)) {
         if (cached == null) {
            ArrayList paths = new ArrayList<>();
            // Builds one DecodePath for each pair of registered resource class and transcode class
            // reachable from dataClass; for example resource classes [R1, R2], with R1
            // transcodable to [T1] and R2 to [T1, T2], give three paths.
            for (Class registeredResourceClass : (ArrayList<Class>) (ArrayList) registry.decoderRegistry.getResourceClasses(dataClass, resourceClass)) {
               for (Class registeredTranscodeClass : (ArrayList<Class>) registry.transcoderRegistry.getTranscodeClasses(registeredResourceClass, transcodeClass)) {
                  ResourceDecoderRegistry decoderRegistry = registry.decoderRegistry;
                  ArrayList decoders;
                  synchronized (decoderRegistry) {
                     decoders = new ArrayList<>();
                     // Decoders are collected bucket by bucket in bucketPriorityList order, so
                     // that order sets which decoder a DecodePath tries first; buckets with no
                     // entries are skipped.
                     for (String bucket : decoderRegistry.bucketPriorityList) {
                        List entries = decoderRegistry.decoders.get(bucket);
                        if (entries == null) {
                           continue;
                        }
                        for (ResourceDecoderRegistry.Entry entry : (List<ResourceDecoderRegistry.Entry>) entries) {
                           if (entry.handles(dataClass, registeredResourceClass)) {
                              decoders.add(entry.decoder);
                           }
                        }
                     }
                  }
                  TranscoderRegistry transcoderRegistry = registry.transcoderRegistry;
                  ResourceTranscoder transcoder;
                  synchronized (transcoderRegistry) {
                     // When the transcode class is the resource class or one of its supertypes, no
                     // conversion is needed and UnitTranscoder is used.
                     if (registeredTranscodeClass.isAssignableFrom(registeredResourceClass)) {
                        transcoder = UnitTranscoder.INSTANCE;
                     } else {
                        Iterator iterator = transcoderRegistry.transcoders.iterator();
                        TranscoderRegistry.Entry entry;
                        // Otherwise the first registered entry that handles the pair is used;
                        // running out of entries throws an IllegalArgumentException, which ends
                        // the whole lookup before anything is cached.
                        do {
                           if (!iterator.hasNext()) {
                              throw new IllegalArgumentException("No transcoder registered to transcode from "
                                      + registeredResourceClass + " to " + registeredTranscodeClass);
                           }
                           entry = (TranscoderRegistry.Entry) iterator.next();
                        } while (!entry.handles(registeredResourceClass, registeredTranscodeClass));
                        transcoder = entry.transcoder;
                     }
                  }
                  paths.add(new DecodePath(dataClass, registeredResourceClass, registeredTranscodeClass, decoders, transcoder, registry.throwableListPool));
               }
            }
            // An empty search is stored as NO_PATHS_SIGNAL, because get also returns null for a
            // missing key, so a stored null could not be told apart from a miss.
            if (paths.isEmpty()) {
               loadPath = null;
            } else {
               loadPath = new LoadPath<>(dataClass, resourceClass, transcodeClass, paths, registry.throwableListPool);
            }
            LoadPathCache cacheForPut = registry.loadPathCache;
            ArrayMap cache = cacheForPut.cache;
            synchronized (cache) {
               cacheForPut.cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), loadPath != null ? loadPath : LoadPathCache.NO_PATHS_SIGNAL);
            }
         } else {
            loadPath = cached;
         }
      }
      return loadPath;
   }

   public List<Class<?>> getRegisteredResourceClasses() {
      Registry registry = this.glideContext.a();
      Class modelClass = this.model.getClass();
      Class<?> resourceClass = this.resourceClass;
      Class<Transcode> transcodeClass = this.transcodeClass;
      ModelToResourceClassCache classCache = registry.modelToResourceClassCache;
      // Uses the same borrow-and-return scheme for the lookup key as getLoadPath, this time
      // through resourceClassKeyRef.
      MultiClassKey key = classCache.resourceClassKeyRef.getAndSet(null);
      if (key == null) {
         key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
      } else {
         key.first = modelClass;
         key.second = resourceClass;
         key.third = transcodeClass;
      }
      List list;
      synchronized (classCache.registeredResourceClassCache) {
         list = classCache.registeredResourceClassCache.get(key);
      }
      classCache.resourceClassKeyRef.set(key);
      if (list == null) {
         ArrayList result = new ArrayList<>();
         list = result;
         ModelLoaderRegistry loaderRegistry = registry.modelLoaderRegistry;
         List dataClasses;
         synchronized (loaderRegistry) {
            dataClasses = loaderRegistry.multiModelLoaderFactory.getDataClasses(modelClass);
         }
         for (Class dataClass : (ArrayList<Class>) dataClasses) {
            for (Class registeredResourceClass : (ArrayList<Class>) registry.decoderRegistry.getResourceClasses(dataClass, resourceClass)) {
               // A resource class is kept only if at least one transcode class is registered for
               // it toward transcodeClass, and it is added once even when several data classes
               // lead to it.
               if (!((ArrayList) registry.transcoderRegistry.getTranscodeClasses(registeredResourceClass, transcodeClass)).isEmpty()
                       && !result.contains(registeredResourceClass)) {
                  result.add(registeredResourceClass);
               }
            }
         }
         ModelToResourceClassCache cacheForPut = registry.modelToResourceClassCache;
         // The cache stores an unmodifiable view of the built list, while this first call returns
         // the built list itself; later calls get the view.
         List unmodifiable = Collections.unmodifiableList(list);
         ArrayMap cache = cacheForPut.registeredResourceClassCache;
         synchronized (cache) {
            cacheForPut.registeredResourceClassCache.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), unmodifiable);
         }
      }
      return list;
   }

   public <X> Encoder<X> getSourceEncoder(X data) throws Registry.NoSourceEncoderAvailableException {
      EncoderRegistry encoderRegistry = this.glideContext.a().encoderRegistry;
      Class dataClass = data.getClass();
      Encoder encoder = null;
      synchronized (encoderRegistry) {
         Iterator iterator = encoderRegistry.encoders.iterator();
         while (iterator.hasNext()) {
            EncoderRegistry.Entry entry = (EncoderRegistry.Entry) iterator.next();
            // Entries are tried in registration order, and the first whose dataClass is the data's
            // class or a supertype wins, so an encoder for a general type registered earlier
            // shadows a more specific one.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
               encoder = entry.encoder;
               break;
            }
         }
      }
      if (encoder == null) {
         throw new Registry.NoSourceEncoderAvailableException(data.getClass());
      }
      return encoder;
   }

   public <Z> ImageTransformation<Z> getTransformation(Class<Z> resourceClass) {
      // An exact class match is tried first; only after that is the map scanned for the first key
      // that is a supertype of resourceClass, so when several keys fit, the map's iteration order
      // decides.
      ImageTransformation transformation = this.transformations.get(resourceClass);
      if (transformation == null) {
         Iterator iterator = this.transformations.entrySet().iterator();
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((Class) entry.getKey()).isAssignableFrom(resourceClass)) {
               transformation = (ImageTransformation) entry.getValue();
               break;
            }
         }
      }

      if (transformation == null) {
         // This throws only when the map is empty and isTransformationRequired is set; a non-empty
         // map with no compatible key falls back to the no-op transformation even when a
         // transformation is required.
         if (this.transformations.isEmpty() && this.isTransformationRequired) {
            throw new IllegalArgumentException("Missing transformation for " + resourceClass + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
         }
         return (NoOpTransformation) NoOpTransformation.INSTANCE;
      }

      return transformation;
   }

   public boolean hasLoadPath(Class<?> dataClass) {
      // Builds and caches the load path as a side effect, including the NO_PATHS_SIGNAL entry when
      // no path exists, and it can throw just as getLoadPath can.
      return getLoadPath(dataClass) != null;
   }
}
