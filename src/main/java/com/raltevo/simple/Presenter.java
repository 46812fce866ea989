/*
 * Uploads one batch of stored events to a backend. uploadBatch loads pending events through
 * eventStore.execute and returns early when there are none. Otherwise it sends them with the
 * backend named by the item, then passes the outcome, the events, the item and the attempt count
 * to a second eventStore.execute call through UploadTask. The other collaborators are held as
 * fields on the instance that PermissionRequest and UploadTask receive.
 */
package com.raltevo.simple;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Presenter {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final CloseableResource clock;
    public final TransportListener workScheduler;
    public final Executor executor;
    public final WorkerExecutor eventStore;
    public final SideEffectGuard sideEffectGuard;

    public Presenter(
            Context context,
            BackendRegistry backendRegistry,
            CloseableResource clock,
            TransportListener workScheduler,
            Executor executor,
            WorkerExecutor eventStore,
            SideEffectGuard sideEffectGuard) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.clock = clock;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.eventStore = eventStore;
        this.sideEffectGuard = sideEffectGuard;
    }

    public void uploadBatch(Item item, int initialAttemptCount) {
        // get may return null for an unknown backend name; that case is handled only after the
        // empty check.
        TransportBackend backend = this.backendRegistry.get(item.getBackendName());
        Iterable iterable = (Iterable) this.eventStore.execute(new PermissionRequest(this, item));
        // With no pending events, nothing is sent and no UploadTask is run.
        if (!iterable.iterator().hasNext()) {
            return;
        }
        BackendResponse uploadResult;
        // With no backend, BackendResponse.a() becomes the result, and the log reports that the
        // batch is being deleted.
        if (backend == null) {
            RuntimeUtils.logFormat(
                    "Uploader",
                    "Unknown backend for %s, deleting event batch for it...",
                    item);
            uploadResult = BackendResponse.a();
        } else {
            List list = new ArrayList();
            // Unwraps each persisted event into the list sent to the backend, keeping the store's
            // iteration order.
            for (PersistedEvent eventInternal : (Iterable<PersistedEvent>) iterable) {
                list.add(eventInternal.getEvent());
            }
            EventBatchRequest requestBuilder =
                    new EventBatchRequest(list, item.getExtras(), null);
            uploadResult = backend.send(requestBuilder);
        }
        // Runs on both the known and the unknown backend paths, with the same iterable that was
        // loaded earlier.
        this.eventStore.execute(
                new UploadTask(this, uploadResult, iterable, item, initialAttemptCount));
    }
}
