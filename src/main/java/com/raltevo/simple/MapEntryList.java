/*
 * List view that exposes a map entry set as an indexed list of immutable key-value entries.
 */
package com.raltevo.simple;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends IndexedList {
  public final MapEntrySet data;

  public MapEntryList(MapEntrySet entrySet) {
    data = entrySet;
  }

  // Keys and values are stored alternately in one array
  @Override
  public final Object get(int index) {
	// Checked against the entry count, not the array length; entry 2 reads array slots 4 and 5.
	DelayUtil.checkElementIndex(index, data.size,
		"index");
	MapEntrySet entrySet = data;
	// A new entry is built on each call, and a null slot throws.
	Object entry = new AbstractMap.SimpleImmutableEntry(
		Objects.requireNonNull(entrySet.entries[index + index]),
		Objects.requireNonNull(entrySet.entries[index + index + 1]));
	return entry;
  }

  @Override
  public final int size() {
	return data.size;
  }
}
