/*
 * A two-way iterator over an ImmutableIndexedList that fetches every element by index through
 * list.get. cursor sits between elements. next returns the element at cursor and then advances.
 * previous steps back and then returns the element it lands on. The size is read once in the
 * constructor, and both directions check against that stored value.
 */
package com.raltevo.simple;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends AbstractListIterator {
    public int cursor;

    public final int size;
    public final ImmutableIndexedList list;

    public ImmutableListIterator(ImmutableIndexedList list, int i) {
        int size = list.size();
        // A start equal to size is allowed and places the cursor after the last element. For
        // example, size 3 accepts 0 to 3.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(RuntimeUtils.indexErrorMessage(i, size, "index"));
        }
        this.size = size;
        this.cursor = i;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        // The cursor moves past the element it returns. A following previous() therefore yields
        // that same element again.
        this.cursor = i + 1;
        return this.list.get(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return this.list.get(i);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.cursor - 1;
    }
}
