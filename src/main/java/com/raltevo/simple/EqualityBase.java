/*
 * Equal only to other EqualityBase objects that ComparableBase's equals also accepts; hashing is
 * inherited unchanged.
 */
package com.raltevo.simple;

public class EqualityBase extends ComparableBase<EqualityBase> {
    @Override
    public boolean equals(Object aObj) {
        return (aObj instanceof EqualityBase) && super.equals(aObj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
