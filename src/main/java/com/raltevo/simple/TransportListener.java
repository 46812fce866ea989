package com.raltevo.simple;

/**
 * Callback for an item inserted or changed at a list position.
 */
public interface TransportListener {
	void onItemInserted(Item item, int position);
	void onItemChanged(Item item, int position, boolean newItem);

}
