/*
 * Acts as a Provider that builds one of two object graphs from five injected providers, chosen by
 * index. Each get() call pulls a fresh value from every provider, casts them to the target
 * constructor's parameter types and returns a new object, so nothing is cached between calls.
 */
package com.raltevo.simple;

import java.util.concurrent.Executor;

public final class DependencyFactory implements Provider {
  // Selects which object get() builds.
  public final int index;
  public final Provider<ApiClient> instanceProvider;
  public final Provider<ApiClient> instanceProvider2;
  public final Provider<RequestHandler> instanceProvider3;
  public final Provider<Presenter> instanceProvider4;
  public final Provider<EventTracker> instanceProvider5;

  public DependencyFactory(
      Provider instanceProvider,
      Provider instanceProvider2,
      Provider instanceProvider3,
      Provider instanceProvider4,
      Provider instanceProvider5,
          int index) {
     // Both branches below store the same five providers, so index only changes behaviour later,
     // in get().
     this.index = index;
     if (index != 1) {
         this.instanceProvider = instanceProvider;
         this.instanceProvider2 = instanceProvider2;
         this.instanceProvider3 = instanceProvider3;
         this.instanceProvider4 = instanceProvider4;
         this.instanceProvider5 = instanceProvider5;
         return;
     }
     this.instanceProvider = instanceProvider;
     this.instanceProvider2 = instanceProvider2;
     this.instanceProvider3 = instanceProvider3;
     this.instanceProvider4 = instanceProvider4;
     this.instanceProvider5 = instanceProvider5;
  }

  @Override
  public Object get() {
    // Index 0 builds a TranslationService; every other value, including 1 and negatives, falls to
    // default and builds a BatchUploader.
    switch (this.index) {
      case 0: {
    return
        new TranslationService(
            (ApiClient) instanceProvider.get(),
            (ApiClient) instanceProvider2.get(),
            (RequestHandler) instanceProvider3.get(),
            (Presenter) instanceProvider4.get(),
            (EventTracker) instanceProvider5.get());
      }

      default : {
          // Providers are read first to fifth, matching the BatchUploader parameter order; a
          // provider returning a value of the wrong type fails here with ClassCastException.
          return new BatchUploader((Executor) this.instanceProvider.get(),
                  (EventStore) this.instanceProvider2.get(),
                  (TransportListener) this.instanceProvider3.get(),
                  (CloseableResource) this.instanceProvider4.get(),
                  (WorkerExecutor) this.instanceProvider5.get());
      }

    }
  }
}
