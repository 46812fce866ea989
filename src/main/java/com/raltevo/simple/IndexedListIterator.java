/*
 * Bidirectional read-only cursor over an ImmutableListBase. The index sits between elements. next
 * returns the element at index and then advances, while previous steps back and returns the
 * element there, so calling next and then previous yields the same element twice.
 */
package com.raltevo.simple;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends ReadOnlyListIterator {
    /**
     * The list size is captured at construction, and hasNext compares against this copy rather
     * than calling size again.
     */
    public final int size;
    public int index;
    public final ImmutableListBase list;

    public IndexedListIterator(ImmutableListBase list, int index) {
        super();
        int listSize = list.size();
        // index may equal the size, which puts the cursor after the last element; for size 3,
        // values 0 through 3 are accepted and 4 throws.
        if (index >= 0 && index <= listSize) {
            this.size = listSize;
            this.index = index;
            this.list = list;
        } else {
            throw new IndexOutOfBoundsException(DelayHelper.boundsMessageFormatted(index, listSize, "index"));
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.size) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        if (this.index > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int current = this.index;
            this.index = current + 1;
            // Reads the pre-increment position, so a cursor at 0 returns element 0 and moves to 1.
            return this.list.get(current);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int current = this.index - 1;
            this.index = current;
            return this.list.get(current);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return this.index - 1;
    }
}
