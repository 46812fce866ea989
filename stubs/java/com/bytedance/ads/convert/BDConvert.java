// Stand-in for the ByteDance AppConvert (ads conversion) SDK, which no registry serves.
// Only the members the app calls; init records the configuration and reports nothing.
package com.bytedance.ads.convert;

import android.app.Application;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    private ConvertConfig config;

    private BDConvert() {
    }

    public void init(Application application, ConvertConfig config) {
        this.config = config;
    }
}
