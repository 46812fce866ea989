/*
 * Abstract model base whose equals, hashCode and toString read no instance fields: any two
 * distinct RemoteModel objects get the same equality result, every instance hashes alike, and
 * toString lists modelName, baseModel and modelType as null.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class RemoteModel {

    static {
        new EnumMap<>(BaseModel.class);
        new EnumMap<>(BaseModel.class);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof RemoteModel)) {
            return false;
        }

        return EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of three nulls is 31 × 31 × 31 = 29791, since each null adds 0.
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    @NonNull
    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new ToStringBuilder("RemoteModel");
        toStringBuilder.add("modelName", null);
        toStringBuilder.add("baseModel", null);
        toStringBuilder.add("modelType", null);
        return toStringBuilder.toString();
    }
}
