/*
 * Singleton options key whose equality and hash ignore instance state.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

public final class OptionsKey implements ApiInfo.Options {
    @NonNull
    public static final OptionsKey INSTANCE = new OptionsKey();

    @Override
    public final boolean equals(@Nullable Object other) {
        // Two OptionsKey objects are equal whenever the ObjectEquals checks, all on pairs of
        // nulls, succeed; an object of any other type never is.
        if (other == this) {
            return true;
        } else if (!(other instanceof OptionsKey)) {
            return false;
        } else {
            Objects.requireNonNull((OptionsKey) other);
            if (ObjectEquals.equal(null, null) && ObjectEquals.equal(null, null) && ObjectEquals.equal(null, null) && ObjectEquals.equal(null, null) && ObjectEquals.equal(null, null)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashing a fixed array gives every instance the same value, which keeps hashCode
        // consistent with equals.
        Object[] values = new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null};
        return Arrays.hashCode(values);
    }
}
