package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free FIFO queue.
 */
public class LockFreeQueue<E> {

  /**
   * Current segment; it is replaced by CAS once it fills or closes.
   */
  private volatile Object _cur;


  public static final AtomicReferenceFieldUpdater
      CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
      LockFreeQueue.class, Object.class, "_cur");

  public LockFreeQueue(boolean isEmpty) {
    // The first segment has room for 8.
    _cur = new LockFreeQueueCore<E>(8, isEmpty);
  }

  /** Returns `false` if queue is closed for further element additions.  */
  public final boolean addLast(E element) {
    while (true) { // lock-free loop on cur
      LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>) _cur; // read current cur
      int result = cur.addLast(element);
      switch (result) {
        case 0: return true; // successfully added
        // The segment is frozen, so step to the next one and retry; losing the CAS just means
        // another thread already moved it.
        case 1:
          CUR_UPDATER.compareAndSet(this, cur, cur.next()); // move to next
          break;
        case 2: return false; // queue is closed for add
      }
    }
  }

  /**
   * Closes this queue for further add attempts.
   */
  public final void close() {
    while (true) { // lock-free loop on cur
      LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>) _cur; // read current cur
      // Returns once a segment takes the close; otherwise step forward and try again.
      if (cur.close()) return;
      CUR_UPDATER.compareAndSet(this, cur, cur.next()); // move to next
    }
  }

  public final int size() {
    // Counts only the current segment.
    return ((LockFreeQueueCore) _cur).size();
  }


  public final E removeFirst() {
    while (true) { // try to remove element from current cur
      LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>) _cur;
      Object result = cur.removeFirstOrNull();
      // NEEDS_RETRY means the segment is frozen; a null result is passed on unchanged.
      if (result != LockFreeQueueCore.NEEDS_RETRY) return (E) result; // successfully removed
      // remove this cur and retry
      CUR_UPDATER.compareAndSet(this, cur, cur.next());
    }
  }
}
