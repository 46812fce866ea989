/*
 * Process-wide holder for a RootTelemetryConfiguration: getInstance lazily creates one holder
 * under the class lock, so concurrent first calls share it; config starts null, and defaultConfig
 * is a fixed configuration built from zero and false values.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigHolder {
    public static final RootTelemetryConfiguration defaultConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
    @Nullable
    public static TelemetryConfigHolder instance;

    @Nullable
    public RootTelemetryConfiguration config;

    @NonNull
    public static synchronized TelemetryConfigHolder getInstance() {
        if (instance == null) {
            instance = new TelemetryConfigHolder();
        }
        return instance;
    }
}
