/*
 * The constructor initializes the shared TransportRuntimeHolder with the context, then asks its
 * instance for a factory for DataDestination.INSTANCE.
 */
package com.raltevo.simple;

import android.content.Context;

public final class AnalyticsInitializer implements EventTransport {
    public AnalyticsInitializer(Context context, TransportSettings settings) {
        DataDestination destination = DataDestination.INSTANCE;
        // Runs before getInstance on the next line, which reads the holder set up here.
        TransportRuntimeHolder.initialize(context);
        TransportRuntimeHolder.getInstance().newFactory(destination);
        // The result of this encoding check is not used.
        if (DataDestination.supportedEncodings.contains(new EncodingName("json"))) {}
    }
}
