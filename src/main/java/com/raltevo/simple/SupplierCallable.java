/*
 * Callable that returns the result of AppSettingInfo.compute when called.
 */
package com.raltevo.simple;

import java.util.concurrent.Callable;

public final class SupplierCallable implements Callable {
    public final AppSettingInfo source;
    public final int kind;

    public SupplierCallable(AppSettingInfo source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        // Every kind value, 0 or any other, ends in source.compute(), so kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                return source.compute();

            default:
                return source.compute();
        }
    }
}
