/*
 * OptionStore for OptionValue entries, built by passing false to the parent constructor.
 */
package com.raltevo.simple;

public final class OptionValueStore extends OptionStore<OptionValue> {
    public OptionValueStore() {
        super(false);
    }
}
