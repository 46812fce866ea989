package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Abstract source of a non-null list of ItemEntry values.
 */
public abstract class ItemProvider {
  @NonNull
  public abstract List<ItemEntry> getItems();
}
