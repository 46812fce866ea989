/*
 * Collects providers in a list. When the options report enabled, the constructor adds one
 * AnalyticsInitializer built from the context and options; otherwise the list stays empty.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public final class CompositeProvider implements Provider {
    @VisibleForTesting
    public final List providers = new ArrayList<>();

    public CompositeProvider(Context context, ProviderOptions options) {
        if (options.isEnabled()) {
            providers.add(new AnalyticsInitializer(context, options));
        }
    }
}
