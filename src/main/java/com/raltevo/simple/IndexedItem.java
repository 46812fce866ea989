/*
 * Accessors for a PriorityQueueHeap reference and an integer index stored on an element.
 */
package com.raltevo.simple;

public interface IndexedItem {
    void setItem(PriorityQueueHeap<?> heap);

    PriorityQueueHeap<?> getItem();

    void setIndex(int index);

    int getIndex();
}
