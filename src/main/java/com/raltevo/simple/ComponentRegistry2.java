/*
 * Plain holder with mutable public fields: a class-to-resolver map, one factory, a mode integer,
 * and item binders keyed by int.
 */
package com.raltevo.simple;

import android.util.ArrayMap;
import android.util.SparseArray;

public final class ComponentRegistry2 {
    public ArrayMap<Class<?>, ViewTypeResolver> childTypes;
    public SingleTypeHolder factory;
    public int mode;
    public final SparseArray<ItemBinder<?>> providers = new SparseArray<>();
}
