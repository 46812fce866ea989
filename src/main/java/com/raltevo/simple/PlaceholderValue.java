/*
 * Both equals and hashCode throw NullPointerException, so instances cannot be compared or used as
 * hash keys.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class PlaceholderValue {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
