/*
 * Key type without fields that overrides both equals and hashCode.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class StubKey {

    @Override
    public final boolean equals(@Nullable Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
