/*
 * A list over the first length slots of a backing array, always starting at offset 0. The array is
 * stored as given, not copied, and getElements hands that same array back. copyInto copies the
 * slots in one arraycopy. get checks the index against length and refuses null elements. EMPTY is
 * a shared zero-length instance.
 */
package com.raltevo.simple;

import java.util.Objects;

public final class ImmutableArray extends ImmutableCollection2 {

    public static final ImmutableCollection2 EMPTY;
    public final transient Object[] elements;
    /**
     * This may be less than elements.length; only slots 0 to length-1 belong to the list.
     */
    public final transient int length;

    public ImmutableArray(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyInto(Object[] objArr, int i) {
        // Copies to position i of the target and returns the end position.
        System.arraycopy(this.elements, 0, objArr, i, this.length);
        // For example, length 3 copied at i 5 fills slots 5 to 7 and returns 8, where a following
        // copy can begin.
        return i + this.length;
    }

    @Override
    public final Object get(int i) {
        // The bound passed is length, not the array's size, so spare slots past length are outside
        // the valid range.
        DelayHelper.checkElementIndex(i, this.length, "index");
        Object obj = this.elements[i];
        // A null slot throws NullPointerException here instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] getElements() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }

    static {
        EMPTY = new ImmutableArray(new Object[0], 0);
    }
}
