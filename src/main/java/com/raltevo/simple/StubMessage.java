/*
 * Final class whose equals and hashCode override the Object defaults.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class StubMessage {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
