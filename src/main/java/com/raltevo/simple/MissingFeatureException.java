/*
 * Unchecked exception that carries a missing Google Play services Feature; its message is "Missing
 * " followed by String.valueOf(feature), so a null feature gives "Missing null".
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(@NonNull Feature feature) {
        this.feature = feature;
    }

    @Override
    @NonNull
    public String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
