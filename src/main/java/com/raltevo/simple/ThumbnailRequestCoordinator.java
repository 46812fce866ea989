package com.raltevo.simple;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * A {@link RequestCoordinator} that delegates to two {@link Request2}s to handle the interactions
 * between a thumb request for a smaller version of an image and a full request for a larger
 * version of the same image.
 */
public class ThumbnailRequestCoordinator implements RequestCoordinator, Request2 {
    public final Object requestLock;
    @Nullable
    public final RequestCoordinator parent;

    /**
     * Assigned after construction; every method except isEquivalentTo dereferences full and thumb
     * without a null check.
     */
    public volatile Request2 full;
    public volatile Request2 thumb;
    @GuardedBy("requestLock")
    public int fullState = CLEARED;
    @GuardedBy("requestLock")
    public int thumbState = CLEARED;
    @GuardedBy("requestLock")
    public boolean isRunningAuto;
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;
    private static final int CLEARED = 3;
    private static final int SUCCESS = 4;
    private static final int FAILED = 5;

    public ThumbnailRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public boolean isResourceSet() {
        synchronized (requestLock) {
            return thumb.isResourceSet() || full.isResourceSet();
        }
    }

    @Override
    public void onRequestFailed(Request2 request) {
        synchronized (requestLock) {
            // Any request other than full is treated as the thumb, and only a failure of the full
            // request reaches the parent.
            if (!request.equals(full)) {
                thumbState = FAILED;
                return;
            }
            fullState = FAILED;

            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean canSetImage(Request2 request) {
        synchronized (requestLock) {
            boolean parentCanSetImage = parent == null || parent.canSetImage(this);
            // The full request may set its image unless it is paused; the thumb may set its image
            // until the full request has succeeded.
            return parentCanSetImage
                    && (request.equals(full) ? fullState != PAUSED : fullState != SUCCESS);
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            isRunningAuto = false;
            fullState = CLEARED;
            thumbState = CLEARED;
            thumb.clear();
            full.clear();
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            // Complete, cleared and running all reflect the full request only; the thumb state is
            // ignored.
            return fullState == SUCCESS;
        }
    }

    @Override
    public boolean isEquivalentTo(Request2 other) {
        // Compares the children pairwise without taking the lock; a null child matches only a null
        // child.
        if (other instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;
            return (full == null ? that.full == null : full.isEquivalentTo(that.full))
                    && (thumb == null ? that.thumb == null : thumb.isEquivalentTo(that.thumb));
        }
        return false;
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            return fullState == CLEARED;
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            // A clear() reached while thumb.begin() runs resets this flag and so stops the full
            // request from starting below; finally resets it so it is never left true.
            isRunningAuto = true;
            // The thumbnail is started first unless the full request has already succeeded.
            try {
                // A thumb that is already running is not started again.
                if (fullState != SUCCESS && thumbState != RUNNING) {
                    thumbState = RUNNING;
                    thumb.begin();
                }

                if (isRunningAuto && fullState != RUNNING) {
                    fullState = RUNNING;
                    full.begin();
                }
            } finally {
                isRunningAuto = false;
            }
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request2 request) {
        synchronized (requestLock) {
            boolean parentCanNotifyStatusChanged = parent == null || parent.canNotifyStatusChanged(this);
            // Can notify if the parent allows this child the notify and if the child that is updated is
            // the original image request we were loading when the thumb request started. If the thumb
            // request somehow finishes more quickly than the original image request, we don't do updates
            // from the thumbnail request at all.
            return parentCanNotifyStatusChanged && (request.equals(full) || fullState != SUCCESS);
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return fullState == RUNNING;
        }
    }

    @Override
    public void onRequestSuccess(Request2 request) {
        synchronized (requestLock) {
            // Any request other than thumb is treated as the full request.
            if (request.equals(thumb)) {
                thumbState = SUCCESS;
                return;
            }
            fullState = SUCCESS;

            // The parent hears about the full success before the thumb is cleared.
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
            if (!com.airbnb.lottie.a.l(thumbState)) {
                thumb.clear();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            if (!com.airbnb.lottie.a.l(thumbState)) {
                thumbState = PAUSED;
                thumb.pause();
            }
            if (!com.airbnb.lottie.a.l(fullState)) {
                fullState = PAUSED;
                full.pause();
            }
        }
    }

    @Override
    public boolean canNotifyCompleted(Request2 request) {
        synchronized (requestLock) {
            boolean parentCanNotifyCompleted = parent == null || parent.canNotifyCompleted(this);
            // isResourceSet takes the same lock again, which a Java monitor allows on the same
            // thread. Completion is reported only for the full request and only while neither
            // child has a resource.
            return parentCanNotifyCompleted && request.equals(full) && !isResourceSet();
        }
    }
}
