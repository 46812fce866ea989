/*
 * Applies one backend upload response to the event store and scheduler. A transient error records
 * the events as failed and reschedules the batch with the next attempt number. Any other status
 * records them as sent, an OK status also stores the next allowed call time, and a batch with
 * events left is scheduled again. The result is always null.
 */
package com.raltevo.simple;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public final class UploadTask implements WorkerExecutor.Task {
    public final int attempt;
    public final UploadContext batchKey;
    public final BackendResponse backendResponse;
    public final Iterable events;
    public final EventUploader transport;

    @Override // com.raltevo.simple.WorkerExecutor.Task
    public Object compute() {
        EventUploader transport = this.transport;
        BackendResponse response = this.backendResponse;
        Iterable events = this.events;
        UploadContext batchKey = this.batchKey;
        int attempt = this.attempt;
        // Only TRANSIENT_ERROR leads to a retry, and every other status counts the events as done.
        if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            transport.eventStore.recordFailure(events);
            // A failed third attempt, for example, schedules attempt 4.
            transport.scheduler.schedule(batchKey, attempt + 1);
        } else {
            transport.eventStore.recordSuccess(events);
            if (response.getStatus() == BackendResponse.Status.OK) {
                // Current clock time plus the server's wait, so 1000 plus 500 gives 1500.
                transport.eventStore.recordNextCallTime(batchKey, transport.clock.getTime() + response.getNextRequestWaitMillis());
            }
            if (transport.eventStore.hasPendingEventsFor(batchKey)) {
                // Leftover events start again at attempt 1, with the extra true argument.
                transport.scheduler.schedule(batchKey, 1, true);
            }
        }
        return null;
    }

    public UploadTask(EventUploader transport, BackendResponse backendResponse, Iterable events, UploadContext batchKey, int attempt) {
        this.transport = transport;
        this.backendResponse = backendResponse;
        this.events = events;
        this.batchKey = batchKey;
        this.attempt = attempt;
    }
}
